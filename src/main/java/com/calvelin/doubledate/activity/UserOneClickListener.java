/*
 * On click, passes ActivityInfoActivity.user1 to openProfile. The field is read at click time, so
 * a user set after this listener was built is used.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.SimpleClickListener;

/**
 * Opens the profile of the first user of the activity's double.
 */
class UserOneClickListener implements SimpleClickListener {

    final ActivityInfoActivity activity;

    UserOneClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.openProfile(activity.user1);
    }
}
