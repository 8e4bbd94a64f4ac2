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
        UploadListener listener;
        synchronized (uploadTask) {
            listener = uploadTask.listener;
            uploadTask.state = UploadState.COMPLETE;
        }
        if (listener != null) {
            // The listener runs after the state became COMPLETE, outside the task's lock; a
            // listener set meanwhile gets the result from setListener.
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure() {
        UploadListener listener;
        synchronized (uploadTask) {
            listener = uploadTask.listener;
            uploadTask.state = UploadState.FAIL;
        }
        if (listener != null) {
            // As with success, the listener runs after the state is set.
            listener.onFailure();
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
