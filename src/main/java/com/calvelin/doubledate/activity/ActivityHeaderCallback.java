/*
 * Fills the chat screen's header from a loaded HomeActivity: a non-null result makes the header
 * visible, records its picture path on ChatActivity, loads that picture into the given view and
 * sets the detail text. A null result or a failure leaves the header as it was.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;

class ActivityHeaderCallback implements DataCallback<HomeActivity> {

    final ChatActivity chatActivity;
    final SimpleDraweeView picView;
    final TextView detailView;

    ActivityHeaderCallback(ChatActivity chatActivity, SimpleDraweeView picView, TextView detailView) {
        this.chatActivity = chatActivity;
        this.picView = picView;
        this.detailView = detailView;
    }

    @Override
    public void onSuccess(HomeActivity result) {
        if (result == null) {
            return;
        }
        chatActivity.headerView.setVisibility(View.VISIBLE);
        // headerPicPath is set together with the displayed image, so the field and the picture
        // shown use the same path.
        chatActivity.headerPicPath = result.getPicPath();
        ImageLoader.display(picView, result.getPicPath());
        detailView.setText(result.detail);
    }

    @Override
    public void onFailure(Exception e) {

    }
}
