/*
 * Runs on the UI thread to show an image's progress as text; for example, a progress of 42 becomes
 * "42%" in the row's name view.
 */
package com.calvelin.doubledate.adapter;

class ImageProgressTextRunnable implements Runnable {
    final ImageProgressCallback callback;
    final int progress;

    ImageProgressTextRunnable(ImageProgressCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.holder.nameView.setText(progress + "%");
    }
}
