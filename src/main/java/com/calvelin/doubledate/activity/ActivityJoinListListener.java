/*
 * Opens the list of joiners for one activity by passing its id to JoinListActivity.start when the
 * bound view is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityJoinListListener implements View.OnClickListener {
    final FindChannelActivity activity;
    final HomeActivity activityInfo;

    ActivityJoinListListener(FindChannelActivity activity, HomeActivity activityInfo) {
        this.activity = activity;
        this.activityInfo = activityInfo;
    }

    @Override
    public void onClick(View v) {
        JoinListActivity.start(activity, activityInfo.id);
    }
}
