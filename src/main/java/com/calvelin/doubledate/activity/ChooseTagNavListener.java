/*
 * Sends taps on the navigation control to ChooseTagActivity.onBackPressed, the same path the
 * system back key takes.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChooseTagNavListener implements View.OnClickListener {
    final ChooseTagActivity activity;

    ChooseTagNavListener(ChooseTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
