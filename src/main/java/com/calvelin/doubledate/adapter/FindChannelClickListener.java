/*
 * A tap opens FindChannelActivity for the channel item a photo belongs to. It passes the photo's
 * item id and title, with null as the last argument.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;

class FindChannelClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final PhotoBean photo;

    FindChannelClickListener(ChannelDataAdapter adapter, PhotoBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        FindChannelActivity.start(adapter.activity, photo.itemId, photo.itemTitle, null);
    }
}
