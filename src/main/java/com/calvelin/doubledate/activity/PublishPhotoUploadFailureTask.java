/*
 * Runs after a failed photo file upload. It dismisses the upload dialog and shows a
 * network-failure toast only if a post was waiting on this upload.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.ToastUtils;

class PublishPhotoUploadFailureTask implements Runnable {
    final PublishPhotoUploadCallback callback;

    PublishPhotoUploadFailureTask(PublishPhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DDLog.debug("rowan", "上传失败");
        if(this.callback.activity.uploadDialog != null) {
            this.callback.activity.uploadDialog.dismiss();
        }

        if(this.callback.activity.postAfterUpload) {
            ToastUtils.showToast(this.callback.activity, "图片上传失败!请检查网络", Toast.LENGTH_SHORT, 1);
        }

        // Marks the photo as changed and clears the pending-post flag, so the next publish does
        // not rely on this failed upload.
        this.callback.activity.photoChanged = true;
        this.callback.activity.postAfterUpload = false;
    }
}
