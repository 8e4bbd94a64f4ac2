/*
 * Fills one conversation row from a loaded User, through the holder captured when the load
 * started. A failed load leaves the row as it was.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

/**
 * Fills the avatar and name of a one-to-one conversation row once the user is loaded.
 */
class UserAvatarCallback implements DataCallback<User> {

    final MessageAdapter adapter;
    final ConversationViewHolder holder;

    UserAvatarCallback(MessageAdapter adapter, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(User user) {
        // A null user, or a fragment no longer attached to an activity, leaves the row untouched.
        if (user == null || adapter.fragment.getActivity() == null) {
            return;
        }
        ImageLoader.loadImage(holder.avatar, user.picPath, ImageSize.SIZE_LITTLE);
        // nameView may be null, so the name is set only when the holder has one; the avatar is
        // always loaded at the small size.
        if (holder.nameView != null) {
            holder.nameView.setText(user.nickname);
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
