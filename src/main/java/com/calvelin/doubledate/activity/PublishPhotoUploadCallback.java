/*
 * Listens for a photo file upload and moves both outcomes onto MainHandler's handler through a
 * posted task, so the activity's fields and dialogs are changed from that handler's thread.
 * Progress events are ignored.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.utils.MainHandler;

class PublishPhotoUploadCallback implements UploadListener {
    final PublishNewPhotoActivity activity;
    final String uploadPath;

    PublishPhotoUploadCallback(PublishNewPhotoActivity activity, String uploadPath) {
        this.activity = activity;
        this.uploadPath = uploadPath;
    }

    @Override
    public void onSuccess() {
        MainHandler.getHandler().post(new PublishPhotoUploadSuccessTask(this));
    }

    @Override
    public void onProgress() {
    }

    @Override
    public void onFailure() {
        MainHandler.getHandler().post(new PublishPhotoUploadFailureTask(this));
    }
}
