/*
 * Runnable whose only job is to call startAnimations on OfficialActivityMatchActivity.
 */
package com.calvelin.doubledate.activity;

class OfficialMatchRefreshTask implements Runnable {
    final OfficialActivityMatchActivity activity;

    OfficialMatchRefreshTask(OfficialActivityMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startAnimations();
    }
}
