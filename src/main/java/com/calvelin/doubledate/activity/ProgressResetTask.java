/*
 * Ends a download's progress display: it hides the progress layout, resets the bar to zero, and
 * passes the owner's localPath to onDownloadComplete.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ProgressResetTask implements Runnable {

    final DownloadController host;

    /**
     * @param imCatagoryFragment DownloadController
     */
    ProgressResetTask(DownloadController imCatagoryFragment) {
        host = imCatagoryFragment;
    }

    @Override
    public void run() {
        host.owner.progressLayout.setVisibility(View.GONE);
        host.owner.progressBar.setProgress(0);
        host.owner.onDownloadComplete(host.owner.localPath);
    }
}
