/*
 * Main-thread task that puts a bitmap into the voice activity's background image view; touching
 * the view requires the UI thread.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Bitmap;

class ImageBitmapRunnable implements Runnable {

    final RecordVoiceActivity activity;

    final Bitmap bitmap;

    ImageBitmapRunnable(RecordVoiceActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.bgImage.setImageBitmap(bitmap);
    }
}
