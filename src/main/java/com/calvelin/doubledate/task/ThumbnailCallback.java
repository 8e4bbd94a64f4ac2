package com.calvelin.doubledate.task;

import android.graphics.Bitmap;

public interface ThumbnailCallback {

    /**
     * called, when Bitmap was rendered.
     *
     * @param position ID of the item which should be the same which triggered the load
     * @param bitmap   Generated Bitmap
     */
    void onLoaded(Integer position, Bitmap bitmap);

    /**
     * Runs on the cache's handler thread when thumbnail creation threw an exception.
     */
    void onError(Integer position);
}
