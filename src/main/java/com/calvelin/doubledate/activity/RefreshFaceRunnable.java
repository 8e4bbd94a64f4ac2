/*
 * Background runnable started after an avatar save. It requests the receive status and hands the
 * result to a FaceFetchCallback.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ApiRequestManager;

class RefreshFaceRunnable implements Runnable {
    final PicUploadResultCallback parent;

    RefreshFaceRunnable(PicUploadResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ApiRequestManager.fetchReceiveStatus(new FaceFetchCallback(this));
    }
}
