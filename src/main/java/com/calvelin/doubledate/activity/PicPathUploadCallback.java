/*
 * Upload listener for a new avatar. On success it sets picPath on the current user and sends the
 * user to the server through a PicUploadResultCallback, which reports back on the UI thread.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;

import com.calvelin.doubledate.manager.ApiRequestManager;

class PicPathUploadCallback implements UploadListener {
    final SettingsChangeBasicInfoActivity activity;
    final String picPath;
    final ProgressDialog dialog;

    PicPathUploadCallback(SettingsChangeBasicInfoActivity activity, String picPath, ProgressDialog dialog) {
        this.activity = activity;
        this.picPath = picPath;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // picPath changes on the current user before the server accepts it, so a failed save still
        // leaves it set locally.
        activity.currentUser.picPath = picPath;
        ApiRequestManager.updateUserInfo(activity.currentUser, new PicUploadResultCallback(this));
    }

    @Override
    public void onFailure() {
        // Only an upload failure closes the dialog here; after an upload the save's result closes
        // it.
        activity.runOnUiThread(new PicUploadFailedRunnable(this));
    }

    @Override
    public void onProgress() {
    }
}
