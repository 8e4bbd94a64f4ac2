/*
 * Bound to a SystemMsgActivity. It reads the sender and message id extras, looks the message up
 * through ChatHelper and, depending on the sender, either notifies or reloads the open
 * conversation.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatHelper;

/**
 * Ordered-broadcast receiver for new chat messages. It aborts the broadcast so that lower-priority
 * receivers do not also handle it.
 */
class SystemMsgReceiver extends BroadcastReceiver {

    /**
     * @param systemMsgActivity SystemMsgActivity
     */
    SystemMsgReceiver(SystemMsgActivity systemMsgActivity) {
        activity = systemMsgActivity;
    }

    final SystemMsgActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Aborting comes first, so the broadcast is consumed even when the message only becomes a
        // notification.
        abortBroadcast();
        String from = intent.getStringExtra("from");
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = ChatHelper.getMessage(msgId);
        // A message from another conversation becomes a notification. A message for the open
        // conversation reloads it and refreshes the list instead.
        if (!from.equals(activity.conversationName)) {
            activity.showNotification(message);
        } else {
            activity.conversation = ChatHelper.getConversation2(
                    activity.conversationName);
            activity.adapter.refresh();
        }
    }
}
