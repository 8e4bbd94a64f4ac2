/*
 * Opens JoinListActivity for the activityId held by ActivityInfoActivity, read at tap time.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * The owner's go button opens the sign-up management of the activity.
 */
class ManageClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    ManageClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinListActivity.start(activity, activity.activityId);
    }
}
