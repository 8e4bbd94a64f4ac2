/*
 * Opens a conversation tapped in SingleChatAllHistoryActivity. Group conversations start
 * ChatActivity with type 2 and the rest open as one-to-one chats. A conversation whose user name
 * equals the signed-in user's id only shows selfChatText.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.calvelin.doubledate.DemoApplication;

/**
 * Opens the tapped conversation; one's own id gets the "can't chat with yourself" toast.
 */
class ConversationClickListener implements AdapterView.OnItemClickListener {

    final SingleChatAllHistoryActivity activity;
    final String selfChatText;

    ConversationClickListener(SingleChatAllHistoryActivity activity, String selfChatText) {
        this.activity = activity;
        this.selfChatText = selfChatText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the adapter index, with no header offset.
        EMConversation conversation = activity.conversationAdapter.getItem(position);
        String username = conversation.getUserName();
        if (username.equals(DemoApplication.getCurrentUserId())) {
            Toast.makeText(activity, selfChatText, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every group conversation here opens with type 2, even one that ChatGroupCallback would
        // open with type 3 as official.
        if (conversation.isGroup()) {
            ChatActivity.start(activity, username, 2);
        } else {
            ChatActivity.start(activity, username);
        }
    }
}
