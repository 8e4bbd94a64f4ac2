/*
 * UI-thread success step for ImageUploadCallback; it only hides the row's progress bar and
 * percentage text and does not refresh the adapter.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

class ImageSendSuccessUiRunnable implements Runnable {
    final ImageUploadCallback callback;

    ImageSendSuccessUiRunnable(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.nameView.setVisibility(View.GONE);
    }
}
