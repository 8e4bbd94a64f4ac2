/*
 * Callback that loads the user for the basic-info screen and replaces currentUser. Then, per its
 * three flags, it reloads the avatar image, rebinds the info fields or rebinds the photos.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;

class UserLoadCallback implements DataCallback<User> {
    final SettingsChangeBasicInfoActivity activity;
    final boolean savePicture;
    final boolean refreshInfo;
    final boolean refreshUi;

    UserLoadCallback(SettingsChangeBasicInfoActivity activity, boolean savePicture, boolean refreshInfo, boolean refreshUi) {
        this.activity = activity;
        this.savePicture = savePicture;
        this.refreshInfo = refreshInfo;
        this.refreshUi = refreshUi;
    }

    @Override
    public void onSuccess(User user) {
        // A null user changes nothing, and failures are ignored. The flags are checked
        // independently, so more than one step can run.
        if (user != null) {
            activity.currentUser = user;
            if (savePicture) {
                ImageLoader.loadImage(activity.avatarView, user.picPath);
            }
            if (refreshInfo) {
                activity.bindUser(user);
            }
            if (refreshUi) {
                activity.bindPhotos(user);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
