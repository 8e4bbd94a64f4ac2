/*
 * A tap opens PhotoBigViewActivity to show one photo, passing its picture path as the intent's
 * data Uri.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.activity.PhotoBigViewActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.IdGenerator;

class PhotoViewClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final PhotoBean photo;

    PhotoViewClickListener(ChannelDataAdapter adapter, PhotoBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        // The stored path is prefixed by IdGenerator.addHeadPrefix before it is parsed into a Uri.
        Uri uri = Uri.parse(IdGenerator.addHeadPrefix(photo.picPath));
        Intent intent = new Intent(adapter.activity, PhotoBigViewActivity.class);
        intent.setData(uri);
        adapter.activity.startActivity(intent);
    }
}
