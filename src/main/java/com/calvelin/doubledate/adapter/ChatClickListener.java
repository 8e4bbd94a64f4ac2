/*
 * Opens the group chat of an activity the user has joined. It passes ChatActivity the group id
 * from the join record and the constant 2.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

class ChatClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final HomeActivity activity;

    ChatClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Requires activityJoin to be set, because the group id is read only from that record.
        String groupId = activity.activityJoin.groupId;
        ChatActivity.start(adapter.activity, groupId, 2);
    }
}
