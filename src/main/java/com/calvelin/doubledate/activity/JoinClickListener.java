/*
 * Handles a tap on the sign-up button of the activity screen: a logged-out user is sent to login,
 * otherwise control passes to the activity's enterChatGroup.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.LoginChecker;

/**
 * "报名": signs up through the group preparation screen, where a partner is picked or the user
 * joins alone. Requires login.
 */
class JoinClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    JoinClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so a logged-out user reaches login even before user1, user2
        // or activityData are loaded.
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
            return;
        }
        // Taps before both users and the activity data are loaded are ignored.
        if (activity.user1 == null || activity.user2 == null || activity.activityData == null) {
            return;
        }
        activity.enterChatGroup();
    }
}
