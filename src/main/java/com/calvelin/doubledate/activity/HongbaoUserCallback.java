/*
 * Fills the sender's avatar and nickname on the hongbao screen from a cached User, using the small
 * image size. A null user leaves both views unchanged.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class HongbaoUserCallback implements DataCallback<User> {

    final HongbaoActivity activity;

    final SimpleDraweeView avatarView;

    final TextView nameView;

    HongbaoUserCallback(final HongbaoActivity activity, final SimpleDraweeView avatarView, final TextView nameView) {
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
        // On failure the avatar falls back to the bundled logo_uidemo drawable and the name to a
        // fixed display name, so a failed lookup still shows a sender.
        ImageLoader.loadImageResource(avatarView, R.drawable.logo_uidemo);

        nameView.setText("小聚小助手");
    }
}
