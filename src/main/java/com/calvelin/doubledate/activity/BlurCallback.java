/*
 * Posted to the main thread with a blurred bitmap, it sets that bitmap on the mask ImageView of
 * DoubleSpaceActivity unless the page is closing or no mask was given.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Runs on the main thread: puts the blurred header picture on the mask.
 */
class BlurCallback implements Runnable {

    final DoubleSpaceActivity activity;
    final ImageView mask;
    final Bitmap bitmap;

    BlurCallback(DoubleSpaceActivity activity, ImageView mask, Bitmap bitmap) {
        this.activity = activity;
        this.mask = mask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Checked here, on the main thread, because the page may close between making the bitmap
        // and this run.
        if (activity.isFinishing() || mask == null) {
            return;
        }
        mask.setImageBitmap(bitmap);
    }
}
