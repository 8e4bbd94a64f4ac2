/*
 * Posted to the UI thread by MainHxBroadcastReceiver for the group-destroy action. It updates the
 * main activity's unread marker.
 */
package com.calvelin.doubledate.activity;

/**
 * 群组销毁的刷新
 */
class GroupDestroyRefreshRunnable implements Runnable {
    final MainHxBroadcastReceiver receiver;

    GroupDestroyRefreshRunnable(MainHxBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.updateUnreadPoint();
    }
}
