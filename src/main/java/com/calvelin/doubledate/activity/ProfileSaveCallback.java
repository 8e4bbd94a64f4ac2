/*
 * Handles the result of saving a new profile picture for SettingsProfilePictureActivity.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The new profile picture was saved to the profile: the cached user takes it and the screen
 * closes with RESULT_OK.
 */
class ProfileSaveCallback implements ResultCallback<Object> {

    final SettingsProfilePictureActivity activity;

    ProfileSaveCallback(SettingsProfilePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The cached user is updated even if the screen is already finishing, so the cache holds
        // the new picture either way.
        if (activity.currentUser != null) {
            CacheUtils.cacheUser(activity.currentUser);
        }
        // Only a screen that is still open shows the toast, returns RESULT_OK to its caller and
        // closes.
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "保存成功", Toast.LENGTH_SHORT, 2);
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Object... error) {
        // On failure the screen stays open and currentUser is left uncached.
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "保存失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
