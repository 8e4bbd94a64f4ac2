/*
 * Runnable wrapper that calls the splash activity's checkLoginAndNavigate when run, so that step
 * can be handed to a thread or handler.
 */
package com.calvelin.doubledate.activity;

class SplashInitTask implements Runnable {
    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    SplashInitTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.checkLoginAndNavigate();
    }
}
