/*
 * Posted to the UI thread by MainHxBroadcastReceiver for group application actions. It updates the
 * main activity's unread marker.
 */
package com.calvelin.doubledate.activity;

/**
 * 申请进群的刷新
 */
class ApplicationAcceptRefreshRunnable implements Runnable {
    final MainHxBroadcastReceiver receiver;

    ApplicationAcceptRefreshRunnable(MainHxBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.updateUnreadPoint();
    }
}
