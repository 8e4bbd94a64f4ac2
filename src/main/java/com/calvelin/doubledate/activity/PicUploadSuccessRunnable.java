/*
 * UI-thread task run after an avatar save succeeds. It closes the dialog, shows a success toast
 * and then reloads the profile.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class PicUploadSuccessRunnable implements Runnable {
    final PicUploadResultCallback parent;

    PicUploadSuccessRunnable(PicUploadResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.dialog.dismiss();
        ToastUtils.showToast(parent.parent.activity, "图片上传成功", Toast.LENGTH_SHORT, 2);
        // The flags here are true, false, false, unlike the photo path's reload.
        parent.parent.activity.loadProfile(true, false, false);
    }
}
