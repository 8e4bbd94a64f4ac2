/*
 * Handles new-message broadcasts for one of two screens, chosen by constructor: on the
 * conversation list it only refreshes the list, while in ChatActivity it consumes the broadcast
 * and decides whether the message belongs to the open chat. Messages for the open chat, or from
 * "admin", reload the conversation, clear its unread count and scroll to the end. Others go to
 * notifyNewMessage, and the "partner_was_updated" category also resyncs contacts.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.LoginUtils;

class NewMessageReceiver extends BroadcastReceiver {

    final ChatActivity chatActivity;
    final SingleChatAllHistoryActivity historyActivity;

    NewMessageReceiver(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
        this.historyActivity = null;
    }

    /** On the conversation list a new message only reorders the list. */
    NewMessageReceiver(SingleChatAllHistoryActivity historyActivity) {
        this.chatActivity = null;
        this.historyActivity = historyActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The list screen returns before abortBroadcast, so other receivers still get the
        // broadcast.
        if (historyActivity != null) {
            historyActivity.refreshConversations();
            return;
        }
        abortBroadcast();

        String username = intent.getStringExtra("from");
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = ChatHelper.getMessage(msgId);
        String partnerId;
        // For a group message the partner is the group in getTo; otherwise it is the sender.
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            partnerId = message.getTo();
        } else {
            partnerId = message.getFrom();
        }
        if (partnerId.equals(chatActivity.toChatId) || partnerId.equals("admin")) {
            chatActivity.conversation = ChatHelper.getConversation2(chatActivity.toChatId);
            chatActivity.conversation.resetUnreadMsgCount();
            chatActivity.refreshMessages();
            chatActivity.listView.setSelection(chatActivity.listView.getCount() - 1);
            ChatHelper.updateNotificationOptions();
        } else {
            // category starts empty, so if reading the attribute throws, which is only logged, the
            // message counts as having no category.
            String category = "";
            try {
                category = message.getStringAttribute("category");
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
            if (category.equals("partner_was_updated")){
                LoginUtils.syncContacts(true);
            }
            chatActivity.notifyNewMessage(message);
        }
    }
}
