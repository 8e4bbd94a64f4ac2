/*
 * UI-thread task that moves the file screen's progress bar to the percent reported by the file
 * download callback.
 */
package com.calvelin.doubledate.activity;

class DownloadProgressUpdateRunnable implements Runnable {
    final FileDownloadCallback parent;
    final int progress;

    DownloadProgressUpdateRunnable(FileDownloadCallback parent, int progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public void run() {
        parent.parent.activity.progressBar.setProgress(progress);
    }
}
