/*
 * Runs after a successful photo file upload. It stores the upload path on the activity and, if the
 * user already asked to post, sends the post.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.utils.DDLog;

class PublishPhotoUploadSuccessTask implements Runnable {
    final PublishPhotoUploadCallback callback;

    PublishPhotoUploadSuccessTask(PublishPhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DDLog.debug("rowan", "上传成功");
        // The upload path is stored in the activity's userId field.
        this.callback.activity.userId = this.callback.uploadPath;
        if(this.callback.activity.postAfterUpload) {
            this.callback.activity.postPhoto();
        }

    }
}
