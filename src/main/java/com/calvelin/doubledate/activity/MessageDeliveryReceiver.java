/*
 * Marks a sent message as delivered when a delivery broadcast arrives during the chat, finding the
 * conversation by the "from" extra and the message by "msgid", then redraws the list. The
 * broadcast is aborted so later ordered receivers don't also get it.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatHelper;

class MessageDeliveryReceiver extends BroadcastReceiver {

    final ChatActivity chatActivity;

    MessageDeliveryReceiver(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        abortBroadcast();

        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");

        EMConversation conversation = ChatHelper.getConversation2(from);
        if (conversation != null) {
            // 把message设为已送达
            EMMessage msg = conversation.getMessage(msgId);

            if (msg != null) {
                msg.isDelivered = true;
            }
        }
        // The adapter is refreshed even when the conversation or the message was not found.
        chatActivity.messageAdapter.notifyDataSetChanged();

    }
}
