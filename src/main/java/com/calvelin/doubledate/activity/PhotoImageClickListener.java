/*
 * Opens the full-size viewer for a photo by passing its picture path, after
 * IdGenerator.addHeadPrefix, as the intent's data URI to PhotoBigViewActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.IdGenerator;

class PhotoImageClickListener implements View.OnClickListener {
    final PhotoDetailCallback parent;
    final PhotoBean bean;

    PhotoImageClickListener(PhotoDetailCallback parent, PhotoBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(IdGenerator.addHeadPrefix(bean.picPath));
        Intent intent = new Intent(parent.activity, PhotoBigViewActivity.class);
        // The URI travels as intent data, not as an extra, and the host screen starts the viewer.
        intent.setData(uri);
        parent.activity.startActivity(intent);
    }
}
