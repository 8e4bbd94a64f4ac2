/*
 * Upload listener that SettingsProfilePictureActivity uses for the new profile picture. Only
 * onFailure acts; onSuccess and onProgress are left empty.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Upload of the new profile picture; only a failure is told to the user, the profile save reports
 * the rest.
 */
class AvatarUploadCallback implements UploadListener {

    final SettingsProfilePictureActivity activity;

    AvatarUploadCallback(SettingsProfilePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        // Wrapped in runOnUiThread because a toast must be shown from the main thread, and this
        // callback may arrive on another.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(activity, "头像上传失败", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onProgress() {
    }
}
