/*
 * Handles message-acknowledgement broadcasts for MainActivity. It ends the ordered broadcast, then
 * loads the sender's conversation and the message by id. It marks that message acked unless it is
 * a one-to-one message from the user whose chat is open in ChatActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.blacklist.ChatHelper;

/**
 * 消息回执广播
 */
class ChatMessageAckReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ChatMessageAckReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops lower-priority receivers from also receiving this ordered broadcast.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");

        EMConversation conversation = ChatHelper.getConversation2(from);
        // If the conversation or the message is missing, nothing is marked.
        if (conversation != null) {
            EMMessage msg = conversation.loadMessage(msgid);
            if (msg != null) {
                // 正在和该用户单聊时不标记为已回执
                if (ChatActivity.instance != null && msg.getChatType() == EMMessage.ChatType.Chat && from.equals(ChatActivity.instance.getChatId())) {
                    return;
                }
                msg.isAcked = true;
            }
        }
    }
}
