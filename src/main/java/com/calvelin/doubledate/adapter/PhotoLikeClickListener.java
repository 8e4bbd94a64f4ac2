/*
 * A tap opens the list of users who liked a photo. It calls LikeUsersActivity.startWithItem with
 * the item type "photo" and the photo's id.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.LikeUsersActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoLikeClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final PhotoBean photo;

    PhotoLikeClickListener(ChannelDataAdapter adapter, PhotoBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        LikeUsersActivity.startWithItem(adapter.activity, "photo", photo.id);
    }
}
