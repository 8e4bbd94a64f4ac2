package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Runs on the UI thread when an avatar upload or its save fails: closes the dialog and shows a toast.
 */
class PicUploadFailedRunnable implements Runnable {
    final PicPathUploadCallback parent;

    PicUploadFailedRunnable(PicPathUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        ToastUtils.showToast(parent.activity, "图片上传失败", Toast.LENGTH_SHORT, 1);
    }
}
