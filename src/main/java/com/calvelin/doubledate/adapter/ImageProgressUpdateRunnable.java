/*
 * UI-thread step of ImageUploadCallback's progress report: it writes the percentage into the row's
 * name view, so 75 is shown as "75%".
 */
package com.calvelin.doubledate.adapter;

class ImageProgressUpdateRunnable implements Runnable {
    final ImageUploadCallback callback;
    final int progress;

    ImageProgressUpdateRunnable(ImageUploadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.holder.nameView.setText(progress + "%");
    }
}
