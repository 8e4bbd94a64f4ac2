/*
 * Download callback for the normal-file screen that forwards each event to a UI-thread runnable.
 * Success opens the file, progress moves the bar, and an error goes to a failure task with the
 * message.
 */
package com.calvelin.doubledate.activity;

import com.easemob.cloud.CloudOperationCallback;

class FileDownloadCallback implements CloudOperationCallback {
    final FileDownloadTask parent;

    FileDownloadCallback(FileDownloadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        parent.activity.runOnUiThread(new FileOpenRunnable(this));
    }

    @Override
    public void onProgress(int progress) {
        parent.activity.runOnUiThread(new DownloadProgressUpdateRunnable(this, progress));
    }

    @Override
    public void onError(String msg) {
        parent.activity.runOnUiThread(new DownloadFailureTask(this, msg));
    }
}
