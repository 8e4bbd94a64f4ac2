/*
 * Callback for saving the user after an avatar upload.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

class PicUploadResultCallback implements ResultCallback<Object> {
    final PicPathUploadCallback parent;

    PicUploadResultCallback(PicPathUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        // On success, a new background thread refreshes the receive status while the UI shows
        // success. On failure, the shared failure runnable closes the dialog.
        new Thread(new RefreshFaceRunnable(this)).start();
        parent.activity.runOnUiThread(new PicUploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(Object... args) {
        parent.activity.runOnUiThread(new PicUploadFailedRunnable(parent));
    }
}
