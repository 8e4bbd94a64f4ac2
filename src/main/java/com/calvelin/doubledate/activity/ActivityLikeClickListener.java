/*
 * Opens the list of users who liked an activity, identified by the item type "activity" and the
 * activity id, on the screen that owns the parent callback.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityLikeClickListener implements View.OnClickListener {
    final ActivityDetailCallback parent;
    final HomeActivity activity;

    ActivityLikeClickListener(ActivityDetailCallback parent, HomeActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LikeUsersActivity.startWithItem(parent.activity, "activity", activity.id);
    }
}
