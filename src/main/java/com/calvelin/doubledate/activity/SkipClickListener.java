/*
 * Skip button handler: it removes the pending jumpRunnable from the main handler before calling
 * goToMain, so the scheduled jump does not fire after the manual one.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.MainHandler;

class SkipClickListener implements View.OnClickListener {

    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    SkipClickListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onClick(View v) {
        MainHandler.getHandler().removeCallbacks(activity.jumpRunnable);
        activity.goToMain();
    }
}
