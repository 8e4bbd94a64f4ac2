/*
 * One-shot broadcast receiver for the splash screen. On a broadcast it starts a background thread
 * running SplashInitRunnable, then unregisters itself from LocalBroadcastManager so later
 * broadcasts do not start the work again.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class InitReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    InitReceiver(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new SplashInitRunnable(this)).start();
        LocalBroadcastManager.getInstance(
                activity).unregisterReceiver(this);
    }
}
