package com.calvelin.doubledate.activity.upload;

import com.calvelin.doubledate.activity.UploadListener;

/**
 * Forwards tracker callbacks to the task's current listener and records the final state under the
 * task's lock.
 */
class UploadTaskListener implements UploadListener {

    final UploadTask uploadTask;

    UploadTaskListener(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onSuccess() {
        synchronized (uploadTask) {
            if (uploadTask.listener != null) {
                // The listener is called before the state becomes COMPLETE, so inside the callback
                // getState() still reads UPLOADING.
                uploadTask.listener.onSuccess();
            }
            uploadTask.state = UploadState.COMPLETE;
        }
    }

    @Override
    public void onFailure() {
        synchronized (uploadTask) {
            if (uploadTask.listener != null) {
                // As with success, the listener runs while the state still reads UPLOADING.
                uploadTask.listener.onFailure();
            }
            uploadTask.state = UploadState.FAIL;
        }
    }

    @Override
    public void onProgress() {
        synchronized (uploadTask) {
            if (uploadTask.listener != null) {
                uploadTask.listener.onProgress();
            }
        }
    }
}
