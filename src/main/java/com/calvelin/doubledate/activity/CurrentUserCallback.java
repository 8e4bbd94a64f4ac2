/*
 * Handles loading the signed-in user for SettingsProfilePictureActivity: it stores the user and
 * loads picPath into the avatar view. A failure leaves both unchanged.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.AvatarLoader;

/**
 * The signed-in user from the server: keeps it and shows its picture.
 */
class CurrentUserCallback implements ResultCallback<User> {

    final SettingsProfilePictureActivity activity;

    CurrentUserCallback(SettingsProfilePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        // A finishing activity is skipped, so no view work happens while the page is closing.
        if (user == null || activity.isFinishing()) {
            return;
        }
        activity.currentUser = user;
        AvatarLoader.load(activity.avatarView, user.picPath, true);
    }

    @Override
    public void onFailure(Object... error) {
    }
}
