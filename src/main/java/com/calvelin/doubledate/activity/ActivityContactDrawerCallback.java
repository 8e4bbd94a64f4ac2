/*
 * Handles a pick in the partner drawer of RecommendActivityActivity: it closes the drawer, then
 * passes the chosen user's userId and doubleId to RecommendActivityActivity.access$6700 with the
 * activity.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relationuser.RelationUser;

/**
 * The partner picked in the drawer is added to the team of this official activity.
 */
class ActivityContactDrawerCallback implements ContactDrawerFragment.Callback {

    final RecommendActivityActivity activity;
    final ContactDrawerFragment drawerFragment;

    ActivityContactDrawerCallback(RecommendActivityActivity activity, ContactDrawerFragment drawerFragment) {
        this.activity = activity;
        this.drawerFragment = drawerFragment;
    }

    @Override
    public void onContactSelected(RelationUser user) {
        // Closed before the null check, so the drawer also closes when no user was chosen.
        activity.drawerView.close();
        if (user == null) {
            return;
        }
        RecommendActivityActivity.access$6700(activity, user.userId, user.doubleId);
    }
}
