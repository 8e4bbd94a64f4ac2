/*
 * Opens the other-user profile for relation.userId1 of the double space. A click before the
 * relation is set, or when it has no first user id, does nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.SimpleClickListener;

/**
 * Opens the profile of the first member of the double.
 */
class UserOneProfileListener implements SimpleClickListener {

    final DoubleSpaceActivity activity;

    UserOneProfileListener(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.relation != null && activity.relation.userId1 != null) {
            PersonalProfileActivity.launchByUid(activity, activity.relation.userId1, PersonalProfileActivity.TYPE_OTHER);
        }
    }
}
