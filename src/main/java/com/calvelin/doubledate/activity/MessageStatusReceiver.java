/*
 * Redraws ChatActivity's message list when an action_message_status_changed broadcast arrives;
 * other actions are ignored.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageStatusReceiver extends BroadcastReceiver {

    final ChatActivity chatActivity;

    MessageStatusReceiver(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"action_message_status_changed".equals(action)) {
            return;
        }
        // messageAdapter may still be null if the broadcast comes before the list is set up.
        if (chatActivity.messageAdapter != null) {
            chatActivity.messageAdapter.notifyDataSetChanged();
        }
    }
}
