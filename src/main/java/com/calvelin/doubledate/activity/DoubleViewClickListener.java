/*
 * Click listener that opens DoubleSpaceActivity with the doubleId of the activity loaded in
 * ActivityInfoActivity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * The double view of the activity opens the double's space.
 */
class DoubleViewClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    DoubleViewClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until activityData has arrived and carries a doubleId, so a fast tap cannot
        // start the space with a null id.
        if (activity.activityData == null || activity.activityData.doubleId == null) {
            return;
        }
        DoubleSpaceActivity.start(activity, activity.activityData.doubleId);
    }
}
