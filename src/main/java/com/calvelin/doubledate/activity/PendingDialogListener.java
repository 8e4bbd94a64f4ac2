/*
 * Passes every tap straight to SchoolVerifyActivity.finishWithResult; the listener does not
 * dismiss the dialog itself.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * "确定" on the review-pending notice closes the verification screen with RESULT_OK.
 */
class PendingDialogListener implements View.OnClickListener {

    final SchoolVerifyActivity activity;

    PendingDialogListener(SchoolVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
