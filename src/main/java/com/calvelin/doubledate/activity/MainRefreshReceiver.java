/*
 * Refreshes MainActivity's message fragment on each broadcast; messageFragment must be non-null
 * when one arrives.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 主界面刷新的receiver
 */
class MainRefreshReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainRefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.messageFragment.refresh();
    }
}
