/*
 * On click, passes ActivityInfoActivity.user2 to openProfile. The field is read at click time, so
 * a user set after this listener was built is used.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.SimpleClickListener;

/**
 * Opens the profile of the second user of the activity's double.
 */
class UserTwoClickListener implements SimpleClickListener {

    final ActivityInfoActivity activity;

    UserTwoClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.openProfile(activity.user2);
    }
}
