/*
 * Opens the confirm dialog of SendRequestActivity on click. It ignores taps that ClickThrottle
 * treats as a double click and taps made while the dialog is already showing, so one click never
 * shows the dialog twice.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ClickThrottle;

class ShowDialogClickListener implements View.OnClickListener {

    final SendRequestActivity activity;
    final DDAlertDialog dialog;

    ShowDialogClickListener(SendRequestActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isDoubleClick()) {
            return;
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
