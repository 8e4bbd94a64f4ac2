/*
 * Posted to the cache's handler to hand a newly generated thumbnail to the callback if the cache
 * is still active; the bitmap may be null when generation produced nothing.
 */
package com.calvelin.doubledate.task;

import android.graphics.Bitmap;

class FreshBitmapDelivery implements Runnable {

    final ThumbnailCache owner;
    final ThumbnailCallback callback;
    final Integer position;
    final Bitmap bitmap;

    FreshBitmapDelivery(ThumbnailCache owner, ThumbnailCallback callback, Integer position, Bitmap bitmap) {
        this.owner = owner;
        this.callback = callback;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if(owner.active){
            callback.onLoaded(position, bitmap);
        }
    }
}
