/*
 * Receives a cached User for the opened-hongbao screen and shows its picPath as a small avatar and
 * its nickname. A null user or a failure leaves both views unchanged, unlike HongbaoUserCallback,
 * which falls back to defaults on failure.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class HongbaoOpenUserCallback implements DataCallback<User> {

    final HongbaoOpenActivity activity;

    final SimpleDraweeView avatarView;

    final TextView nameView;

    HongbaoOpenUserCallback(final HongbaoOpenActivity activity, final SimpleDraweeView avatarView, final TextView nameView) {
        this.activity = activity;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @Override
    public void onSuccess(final User user) {
        if (user != null) {
            ImageLoader.loadImage(avatarView, user.picPath, ImageSize.SIZE_LITTLE);

            nameView.setText(user.nickname);
        }
    }

    @Override
    public void onFailure(final Exception e) {

    }
}
