/*
 * UI-thread task run after a file download succeeds. It opens the downloaded local file and then
 * closes the file screen.
 */
package com.calvelin.doubledate.activity;

import com.easemob.util.FileUtils;

class FileOpenRunnable implements Runnable {
    final FileDownloadCallback parent;

    FileOpenRunnable(FileDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        FileUtils.openFile(parent.parent.activity.localFile, parent.parent.activity);
        parent.parent.activity.finish();
    }
}
