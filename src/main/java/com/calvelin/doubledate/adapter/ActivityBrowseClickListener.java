/*
 * Click handler in the double space list. It opens BrowseUsersActivity with the adapter's context,
 * the type "activity" and the clicked activity's aid.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.BrowseUsersActivity;
import com.calvelin.doubledate.beans.HomeActivity;

/**
 * Opens the list of users who viewed an activity.
 */
class ActivityBrowseClickListener implements View.OnClickListener {
    final DoubleSpaceAdapter adapter;
    final HomeActivity activity;

    ActivityBrowseClickListener(DoubleSpaceAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BrowseUsersActivity.startFromContext(adapter.context, "activity", activity.aid);
    }
}
