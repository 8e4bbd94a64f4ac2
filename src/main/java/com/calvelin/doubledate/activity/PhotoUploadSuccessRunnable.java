/*
 * UI-thread task that closes the progress dialog and shows a success toast. It runs as soon as the
 * file upload succeeds, before the user update returns.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class PhotoUploadSuccessRunnable implements Runnable {
    final PhotoUploadCallback callback;

    PhotoUploadSuccessRunnable(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        ToastUtils.showToast(callback.activity, "图片上传成功", Toast.LENGTH_SHORT, 2);
    }
}
