/*
 * UI-thread task for a failed gallery-photo upload that closes the upload's progress dialog and
 * shows a short failure toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class PhotoUploadFailedRunnable implements Runnable {
    final PhotoUploadCallback callback;

    PhotoUploadFailedRunnable(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtils.showToast(callback.activity, "图片上传失败", Toast.LENGTH_SHORT, 1);
    }
}
