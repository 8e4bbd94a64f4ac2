/*
 * A tap on a photo card's cover asks the adapter to share that photo. The cover image is read from
 * the holder when the tap happens, not when the listener is built.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoCoverClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final PhotoBean photo;
    final PhotoViewHolder holder;

    PhotoCoverClickListener(ChannelDataAdapter adapter, PhotoBean photo, PhotoViewHolder holder) {
        this.adapter = adapter;
        this.photo = photo;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.sharePhoto(photo, holder.coverImage);
    }
}
