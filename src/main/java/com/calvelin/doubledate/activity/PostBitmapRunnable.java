/*
 * Main-thread task posted by BitmapPostprocessor; it passes the processed bitmap to showBackground
 * on the postprocessor's activity.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

class PostBitmapRunnable implements Runnable {

    final BitmapPostprocessor postprocessor;

    final Bitmap bitmap;

    PostBitmapRunnable(BitmapPostprocessor postprocessor, Bitmap bitmap) {
        this.postprocessor = postprocessor;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        postprocessor.activity.showBackground(bitmap);
    }
}
