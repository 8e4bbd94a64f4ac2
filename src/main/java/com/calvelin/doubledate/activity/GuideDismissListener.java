/*
 * Click listener that dismisses the given guide dialog, so any view it is attached to acts as a
 * close button.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class GuideDismissListener implements View.OnClickListener {
    final SingleJoinGuideDialog dialog;

    /**
     * @param dialog SingleJoinGuideDialog
     */
    GuideDismissListener(SingleJoinGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
