/*
 * Receives the receive-status result fetched by ContactSyncTask and stores its face value in
 * MainActivity.previousTab, a static field shared with the main screen.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;

class FaceCallback implements ResultCallback<NormalReceiveBean> {
    @SuppressWarnings("synthetic-access")
    FaceCallback(final ContactSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onSuccess(NormalReceiveBean object) {
        // A null result leaves previousTab unchanged, and failures are ignored.
        if (object != null) {
            MainActivity.previousTab = object.face;
        }
    }

    @Override
    public void onFailure(Object... args) {
    }

    final ContactSyncTask syncTask;
}
