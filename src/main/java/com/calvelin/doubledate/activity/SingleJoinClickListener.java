/*
 * Opens SendRequestActivity for a result with TYPE_JOIN_DOUBLE, this screen's activityId, a null
 * fourth argument and REQUEST_CODE.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * "自己报名": signs up alone with a message; a successful sign-up also closes this screen.
 */
class SingleJoinClickListener implements View.OnClickListener {

    final PrepareEnterChatGroupActivity activity;

    SingleJoinClickListener(PrepareEnterChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing opens until the activity id is known.
        if (activity.activityId == null) {
            return;
        }
        SendRequestActivity.startForResult(SendRequestActivity.TYPE_JOIN_DOUBLE, activity, activity.activityId, null,
                PrepareEnterChatGroupActivity.REQUEST_CODE);
    }
}
