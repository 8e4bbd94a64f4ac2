/*
 * Opens the other-user profile for relation.userId2 of the double space. A click before the
 * relation is set, or when it has no second user id, does nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.SimpleClickListener;

/**
 * Opens the profile of the second member of the double.
 */
class UserTwoProfileListener implements SimpleClickListener {

    final DoubleSpaceActivity activity;

    UserTwoProfileListener(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.relation != null && activity.relation.userId2 != null) {
            PersonalProfileActivity.launchByUid(activity, activity.relation.userId2, PersonalProfileActivity.TYPE_OTHER);
        }
    }
}
