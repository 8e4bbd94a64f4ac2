/*
 * Fills one row once its User has loaded: the avatar is loaded at the small image size and the
 * name text is set to the nickname.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class AtPersonCallback implements DataCallback<User> {

    final AtPersonAdapter adapter;
    final AtPersonViewHolder holder;

    AtPersonCallback(AtPersonAdapter adapter, AtPersonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(User user) {
        // A null user leaves the row unchanged.
        if (user != null) {
            ImageLoader.load(holder.avatar, user.picPath, ImageSize.SIZE_LITTLE);
            holder.nameText.setText(user.nickname);
        }
    }

    /**
     * A failed load also leaves the row unchanged.
     */
    @Override
    public void onFailure(Exception e) {
    }
}
