/*
 * Carries the elapsed time measured on the background init thread back to the activity, calling
 * scheduleJump with it when run. SplashInitRunnable posts it through runOnUiThread.
 */
package com.calvelin.doubledate.activity;

class SplashDelayRunnable implements Runnable {
    final SplashInitRunnable task;
    final long elapsed;

    /**
     * @param splashInitRunnable SplashInitRunnable
     * @param delay              long
     */
    SplashDelayRunnable(SplashInitRunnable splashInitRunnable, long delay) {
        task = splashInitRunnable;
        this.elapsed = delay;
    }

    @Override
    public void run() {
        task.receiver.activity.scheduleJump(elapsed);
    }
}
