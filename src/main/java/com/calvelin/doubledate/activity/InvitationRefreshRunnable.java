/*
 * Posted to the UI thread by MainHxBroadcastReceiver for the invitation action. It updates the
 * main activity's unread marker.
 */
package com.calvelin.doubledate.activity;

/**
 * 邀请入群的刷新
 */
class InvitationRefreshRunnable implements Runnable {
    final MainHxBroadcastReceiver receiver;

    InvitationRefreshRunnable(MainHxBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.updateUnreadPoint();
    }
}
