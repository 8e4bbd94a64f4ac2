/*
 * Fills a comment row's name and avatar once a User has loaded. On success with a user that has
 * both picPath and nickname, it sets the name, shows a small avatar and makes the avatar open that
 * user's profile.
 */
package com.calvelin.doubledate.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class CommentUserCallback implements DataCallback<User> {
    final CommentAdapter adapter;
    final TextView nameView;
    final SimpleDraweeView avatarView;

    CommentUserCallback(CommentAdapter adapter, TextView nameView, SimpleDraweeView avatarView) {
        this.adapter = adapter;
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

    @Override
    public void onSuccess(User user) {
        // A null user, or one missing either field, leaves the views as they were and sets no
        // click listener; a failure behaves the same way.
        if (user != null && user.picPath != null && user.nickname != null) {
            nameView.setText(user.nickname);
            ImageLoader.display(avatarView, user.picPath, ImageSize.SIZE_LITTLE);
            avatarView.setOnClickListener(new CommentUserClickListener(this, user));
        }
    }

    @Override
    public void onFailure(Exception error) {
        // nothing.
    }
}
