/*
 * Delayed task that reaches the fragment through an OfficialActivitiesPageCallback and asks it to
 * play the video that is now visible in its list.
 */
package com.calvelin.doubledate.activity;

/**
 * Plays the visible video after a load.
 */
class PlayVisibleVideoRunnable implements Runnable {

    final OfficialActivitiesPageCallback callback;

    PlayVisibleVideoRunnable(final OfficialActivitiesPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs from a posted delay, so the fragment's list must still exist.
        callback.fragment.playVisibleVideo(callback.fragment.listView);
    }
}
