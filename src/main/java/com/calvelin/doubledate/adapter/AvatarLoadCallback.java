/*
 * Loads a chat row's avatar once a User record arrives through the DataCallback. On success the
 * user's picture path is drawn into the holder's photo view at the small size. A failure is
 * ignored, which leaves the view unchanged.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class AvatarLoadCallback implements DataCallback<User> {
    final ChatMessageAdapter chatAdapter;
    final ChatRowHolder holder;

    AvatarLoadCallback(ChatMessageAdapter chatAdapter, ChatRowHolder holder) {
        this.chatAdapter = chatAdapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(User user) {
        ImageLoader.load(holder.photoView, user.picPath, ImageSize.SIZE_LITTLE);
    }

    @Override
    public void onFailure(Exception e) {
    }
}
