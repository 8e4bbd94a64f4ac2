/*
 * Upload listener for a gallery photo. On success it rebuilds the user's comma-separated photos
 * string, sends the user to the server and reloads the profile once that save succeeds; on failure
 * it only closes the dialog and shows a toast on the UI thread.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;

import com.calvelin.doubledate.manager.ApiRequestManager;

class PhotoUploadCallback implements UploadListener {
    final SettingsChangeBasicInfoActivity activity;
    final ProgressDialog dialog;
    final String photoUrl;
    final int uploadType;

    PhotoUploadCallback(SettingsChangeBasicInfoActivity activity, ProgressDialog dialog, String photoUrl, int uploadType) {
        this.activity = activity;
        this.dialog = dialog;
        this.photoUrl = photoUrl;
        this.uploadType = uploadType;
    }

    @Override
    public void onSuccess() {
        // The dialog closes and the success toast shows before the user update is sent.
        activity.runOnUiThread(new PhotoUploadSuccessRunnable(this));

        // 17 appends the new photo, 18 replaces the selected one
        if (activity.photosText.equals("")) {
            activity.currentUser.photos = photoUrl;
        } else if (uploadType == 17) {
            activity.currentUser.photos = activity.photosText + "," + photoUrl;
        } else if (uploadType == 18) {
            // For example, array [a, b, c] with selectedPhotoIndex 1 and URL x gives "a,x,c".
            activity.photoArray[SettingsChangeBasicInfoActivity.selectedPhotoIndex] = photoUrl;
            String photoStr = activity.photoArray[0];
            for (int i = 1; i < activity.photoArray.length; i++) {
                photoStr = photoStr + "," + activity.photoArray[i];
            }
            activity.currentUser.photos = photoStr;
        }

        ApiRequestManager.updateUserInfo(activity.currentUser, new PhotoUploadResultCallback(this));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new PhotoUploadFailedRunnable(this));
    }

    @Override
    public void onProgress() {
    }
}
