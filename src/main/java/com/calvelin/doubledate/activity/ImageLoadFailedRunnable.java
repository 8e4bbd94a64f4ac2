/*
 * UI-thread task for a failed image download that closes the loading dialog and shows the default
 * image instead.
 */
package com.calvelin.doubledate.activity;

class ImageLoadFailedRunnable implements Runnable {
    final DownloadImageCallback parent;

    ImageLoadFailedRunnable(DownloadImageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.image.loadingDialog.dismiss();
        parent.image.photoView.setImageResource(parent.image.defaultImageRes);
    }
}
