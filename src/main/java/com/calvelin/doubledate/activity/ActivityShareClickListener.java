/*
 * Forwards a tap on the share button to the host screen's shareActivity, passing the displayed
 * activity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityShareClickListener implements View.OnClickListener {
    final ActivityDetailCallback parent;
    final HomeActivity activity;

    ActivityShareClickListener(ActivityDetailCallback parent, HomeActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        parent.activity.shareActivity(activity);
    }
}
