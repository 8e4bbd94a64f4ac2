/*
 * Callback for saving the user after a photo upload. On success it reloads the profile with flags
 * false, false, true; on failure it does nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

class PhotoUploadResultCallback implements ResultCallback<Object> {
    final PhotoUploadCallback callback;

    PhotoUploadResultCallback(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.activity.loadProfile(false, false, true);
    }

    @Override
    public void onFailure(Object... args) {
    }
}
