/*
 * Fills ChatActivity's header from a loaded PhotoBean: a non-null result makes the header visible,
 * stores its picture path on the activity, loads that picture and sets the content text. Null
 * results and failures leave the header as it was.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;

class PhotoHeaderCallback implements DataCallback<PhotoBean> {

    final ChatActivity chatActivity;
    final SimpleDraweeView picView;
    final TextView contentView;

    PhotoHeaderCallback(ChatActivity chatActivity, SimpleDraweeView picView, TextView contentView) {
        this.chatActivity = chatActivity;
        this.picView = picView;
        this.contentView = contentView;
    }

    @Override
    public void onSuccess(PhotoBean result) {
        if (result == null) {
            return;
        }
        chatActivity.headerView.setVisibility(View.VISIBLE);
        // headerPicPath is set together with the image, so the field and the picture shown use the
        // same path.
        chatActivity.headerPicPath = result.picPath;
        ImageLoader.display(picView, result.picPath);
        contentView.setText(result.content);
    }

    @Override
    public void onFailure(Exception e) {

    }
}
