/*
 * Runnable that starts an image download into the big-image screen's localPath, using a supplied
 * file manager, URL, params and callback.
 */
package com.calvelin.doubledate.activity;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

class FileDownloadRunnable implements Runnable {
    final ShowBigImage image;
    final HttpFileManager manager;
    final String url;
    final Map params;
    final CloudOperationCallback callback;

    FileDownloadRunnable(ShowBigImage image, HttpFileManager manager, String url, Map params, CloudOperationCallback callback) {
        this.image = image;
        this.manager = manager;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // localPath is read when the runnable runs, not when it is built, so it must be set before
        // run is called.
        manager.downloadFile(url, image.localPath, params, callback);
    }
}
