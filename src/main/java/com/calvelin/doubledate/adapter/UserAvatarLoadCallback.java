/*
 * Draws a loaded user's picture into a given avatar view at the small size. A null user or a
 * failed load leaves the view unchanged.
 */
package com.calvelin.doubledate.adapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class UserAvatarLoadCallback implements DataCallback<User> {
    final ChatMessageAdapter chatAdapter;
    final SimpleDraweeView avatarView;

    UserAvatarLoadCallback(ChatMessageAdapter chatAdapter, SimpleDraweeView avatarView) {
        this.chatAdapter = chatAdapter;
        this.avatarView = avatarView;
    }

    @Override
    public void onSuccess(User user) {
        // Unlike AvatarLoadCallback, the target here is a view passed in directly rather than a
        // row holder's photo view.
        if (user != null) {
            ImageLoader.load(avatarView, user.picPath, ImageSize.SIZE_LITTLE);
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
