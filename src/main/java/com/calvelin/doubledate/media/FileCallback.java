/*
 * Base class for download listeners; each one is bound to at most one shared download task at a
 * time.
 */
package com.calvelin.doubledate.media;

import com.aliyun.mbaas.oss.callback.GetFileCallback;

public abstract class FileCallback extends GetFileCallback {

    private DownloadTaskCallback task;

    /**
     * Detaches from the current task before attaching to nt; a null nt only detaches.
     */
    final void bindTask(DownloadTaskCallback nt) {
        if (this.task != null) {
            this.task.removeDelegate(this);
        }
        if (nt != null) {
            this.task = nt;
            this.task.setDelegate(this);
        }
    }

}
