/*
 * Click listener that opens DoubleSpaceActivity for the double of the activity shown in
 * ActivityInfoActivity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * The double's comment block opens the double's space.
 */
class DoubleLayoutClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    DoubleLayoutClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps that come before the activity data has loaded, or on an activity with no doubleId,
        // are ignored.
        if (activity.activityData == null || activity.activityData.doubleId == null) {
            return;
        }
        DoubleSpaceActivity.start(activity, activity.activityData.doubleId);
    }
}
