/*
 * Handles submission of uploaded photo keys on the school verification screen. Either way the
 * progress is dismissed first; success then shows the pending dialog and failure goes to
 * onUploadFailed.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

/**
 * The photo keys were submitted for review: the user is told that the review is pending.
 */
class SubmitUrlCallback implements ResultCallback<Object> {

    final SchoolVerifyActivity activity;

    SubmitUrlCallback(SchoolVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        // The dialog is posted with runOnUiThread, so this success path also works if it is called
        // off the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showPendingDialog();
            }
        });
    }

    @Override
    public void onFailure(Object... error) {
        activity.dismissProgress();
        activity.onUploadFailed();
    }
}
