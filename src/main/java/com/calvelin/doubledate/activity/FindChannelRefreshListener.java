/*
 * Reloads the activity info on FindChannelActivity after a successful sign-up, but only while its
 * channelMode is 3; a cancel changes nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.helper.SignUpListener;

class FindChannelRefreshListener implements SignUpListener {

    final FindChannelActivity activity;

    FindChannelRefreshListener(FindChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.channelMode == 3) {
            activity.loadActivityInfo();
        }

    }

    @Override
    public void onCancel() {

    }
}
