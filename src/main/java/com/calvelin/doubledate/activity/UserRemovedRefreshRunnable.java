/*
 * Posted to the UI thread by MainHxBroadcastReceiver for the user-removed action. It updates the
 * unread marker and logs any exception instead of throwing it.
 */
package com.calvelin.doubledate.activity;

import com.easemob.util.EMLog;

class UserRemovedRefreshRunnable implements Runnable {
    final MainHxBroadcastReceiver receiver;

    UserRemovedRefreshRunnable(MainHxBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Unlike its sibling runnables, an exception here is caught and logged rather than thrown
        // on the UI thread.
        try {
            receiver.activity.updateUnreadPoint();
        } catch (Exception e) {
            EMLog.e("MainActivity", "refresh exception " + e.getMessage());
        }
    }
}
