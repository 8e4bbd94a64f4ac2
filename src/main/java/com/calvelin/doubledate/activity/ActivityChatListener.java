/*
 * Opens the group chat for a joined activity: a tap reads the group id from the activity's join
 * record and starts ChatActivity with that id and the value 2.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ActivityChatListener implements View.OnClickListener {
    final FindChannelActivity activity;
    final HomeActivity activityInfo;

    ActivityChatListener(FindChannelActivity activity, HomeActivity activityInfo) {
        this.activity = activity;
        this.activityInfo = activityInfo;
    }

    @Override
    public void onClick(View v) {
        String chatId = activityInfo.activityJoin.groupId;

        ChatActivity.start(activity, chatId, 2);
    }
}
