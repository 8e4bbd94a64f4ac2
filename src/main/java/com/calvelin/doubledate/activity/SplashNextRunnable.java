/*
 * Runnable wrapper that calls goToMain on the splash activity, for places where navigation is
 * scheduled rather than called directly.
 */
package com.calvelin.doubledate.activity;

class SplashNextRunnable implements Runnable {

    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    SplashNextRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.goToMain();
    }
}
