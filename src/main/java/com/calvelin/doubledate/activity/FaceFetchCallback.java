/*
 * Result callback for the receive-status request made after an avatar save. It copies the returned
 * face value into MainActivity.previousTab.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;

class FaceFetchCallback implements ResultCallback<NormalReceiveBean> {
    final RefreshFaceRunnable parent;

    FaceFetchCallback(RefreshFaceRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(NormalReceiveBean bean) {
        // A null bean leaves previousTab unchanged, and failures are ignored as well.
        if (bean != null) {
            MainActivity.previousTab = bean.face;
        }
    }

    @Override
    public void onFailure(Object... args) {
    }
}
