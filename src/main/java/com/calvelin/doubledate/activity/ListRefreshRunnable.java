/*
 * Posted task that, when it runs, asks HomeFragment to play the video visible in its list.
 */
package com.calvelin.doubledate.activity;

class ListRefreshRunnable implements Runnable {

    final HomeFragment fragment;

    ListRefreshRunnable(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.playVisibleVideo(fragment.listView);
    }
}
