/*
 * Posted to the cache's handler to hand a bitmap found in the soft-reference cache to the
 * callback, but only while the owning cache is still active.
 */
package com.calvelin.doubledate.task;

import android.graphics.Bitmap;

class CachedBitmapDelivery implements Runnable {

    final ThumbnailCache owner;
    final ThumbnailCallback callback;
    final Integer position;
    final Bitmap bitmap;

    CachedBitmapDelivery(ThumbnailCache owner, ThumbnailCallback callback, Integer position, Bitmap bitmap) {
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
