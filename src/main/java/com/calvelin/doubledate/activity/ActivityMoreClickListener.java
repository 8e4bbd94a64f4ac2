/*
 * Forwards a tap on the detail screen's more button to the host screen, which shows the menu for
 * the given activity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityMoreClickListener implements View.OnClickListener {
    final ActivityDetailCallback parent;
    final HomeActivity activity;

    ActivityMoreClickListener(ActivityDetailCallback parent, HomeActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        parent.activity.showActivityMenu(activity);
    }
}
