/*
 * Marks a sent message as acknowledged when an ack broadcast arrives during the chat. The
 * conversation is found by the "from" extra and the message by "msgid"; the flag is set on the
 * message object and the list redrawn so the new state shows.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatHelper;

class MessageAckReceiver extends BroadcastReceiver {

    final ChatActivity chatActivity;

    MessageAckReceiver(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Aborting keeps this ordered broadcast from reaching later receivers while the chat
        // screen handles it.
        abortBroadcast();

        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");

        EMConversation conversation = ChatHelper.getConversation2(from);
        if (conversation != null) {
            // 把message设为已读
            EMMessage msg = conversation.getMessage(msgId);

            if (msg != null) {
                msg.isAcked = true;
            }
        }
        chatActivity.messageAdapter.notifyDataSetChanged();
    }
}
