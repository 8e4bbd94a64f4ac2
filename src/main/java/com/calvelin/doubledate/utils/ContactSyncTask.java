/*
 * Runs on a background thread started after login; if the user is still logged in it fetches the
 * receive status, which FaceCallback then applies to MainActivity.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.manager.ApiRequestManager;

class ContactSyncTask implements Runnable {
    @SuppressWarnings("synthetic-access")
    ContactSyncTask(final LoginSuccessReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (LoginChecker.isLoggedIn()) {
            ApiRequestManager.fetchReceiveStatus(new FaceCallback(this));
        }
    }

    final LoginSuccessReceiver receiver;
}
