/*
 * Calls scheduleJump with zero elapsed time, the counterpart of SplashDelayRunnable when no time
 * has been measured.
 */
package com.calvelin.doubledate.activity;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    SplashStartRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.scheduleJump(0L);
    }
}
