package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * "报名成功": the pair was accepted, so the button leads into the activity group again.
 */
class JoinedClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    JoinedClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.user1 == null || activity.user2 == null || activity.activityData == null) {
            return;
        }
        activity.enterChatGroup();
    }
}
