/*
 * Draws a photo's picture into a chat row's cover view when the photo data arrives from the cache.
 * Null data or a row without a cover view leaves the view unchanged, and a failed load is ignored.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;

class PhotoCoverCallback implements DataCallback<PhotoBean> {

    final ChatRowHolder holder;
    final ChatMessageAdapter adapter;

    PhotoCoverCallback(ChatMessageAdapter adapter, ChatRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(PhotoBean data) {
        if (data != null) {
            if (holder.baseHolder.coverView != null) {
                ImageLoader.loadImage(holder.baseHolder.coverView, data.picPath);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {

    }
}
