/*
 * Posted to the UI thread when a school verification upload fails. It shows the failure toast and
 * skips it when the activity is already finishing.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Runs on the UI thread: tells the user that the upload failed.
 */
class UploadFailedRunnable implements Runnable {

    final SchoolVerifyActivity activity;

    UploadFailedRunnable(SchoolVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            ToastUtils.show(activity, "上传失败，请稍后重试", Toast.LENGTH_SHORT);
        }
    }
}
