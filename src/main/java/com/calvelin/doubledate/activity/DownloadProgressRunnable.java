/*
 * UI-thread task that shows download progress as text in the image screen's loading dialog.
 */
package com.calvelin.doubledate.activity;

class DownloadProgressRunnable implements Runnable {
    final DownloadImageCallback parent;
    final String text;
    final int progress;

    DownloadProgressRunnable(DownloadImageCallback parent, String text, int progress) {
        this.parent = parent;
        this.text = text;
        this.progress = progress;
    }

    @Override
    public void run() {
        // For progress 42, the message becomes the prefix followed by "42%".
        parent.image.loadingDialog.setMessage(text + progress + "%");
    }
}
