/*
 * Sets the owner's progress bar to a value fixed at construction, so each instance carries its own
 * snapshot of the progress.
 */
package com.calvelin.doubledate.activity;

class ProgressUpdateTask implements Runnable {

    final DownloadController host;

    final int progress;

    /**
     * @param host     DownloadController
     * @param progress int
     */
    ProgressUpdateTask(DownloadController host, int progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public void run() {
        host.owner.progressBar.setProgress(progress);
    }
}
