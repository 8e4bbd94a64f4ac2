/*
 * Deferred task that restarts the home banner auto-scroll through
 * HomeFragment.startBannerAutoScroll.
 */
package com.calvelin.doubledate.activity;

class ReloadRunnable implements Runnable {

    final HomeFragment fragment;

    ReloadRunnable(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startBannerAutoScroll();
    }
}
