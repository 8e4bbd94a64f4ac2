/*
 * A tap on a photo item asks the adapter to show its photo menu. It passes the photo and the row
 * position captured when the listener was created.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoItemClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final int position;
    final PhotoBean photo;

    PhotoItemClickListener(ChannelDataAdapter adapter, int position, PhotoBean photo) {
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        adapter.showPhotoMenu(position, photo);
    }
}
