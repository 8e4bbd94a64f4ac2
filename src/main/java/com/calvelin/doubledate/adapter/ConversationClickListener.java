/*
 * Opens ChatActivity for a group conversation row, passing the group id and the activity-group
 * chat type.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ChatActivity;
import com.easemob.chat.EMConversation;

/**
 * Opens a group conversation of an activity.
 */
class ConversationClickListener implements View.OnClickListener {
    /**
     * The chat type passed to ChatActivity for activity group chats.
     */
    static final int CHAT_TYPE_ACTIVITY_GROUP = 2;

    final ChatGroupMsgAdapter adapter;
    final String groupId;
    final EMConversation conversation;

    ConversationClickListener(ChatGroupMsgAdapter adapter, String groupId, EMConversation conversation) {
        this.adapter = adapter;
        this.groupId = groupId;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View view) {
        ChatActivity.start(adapter.context, groupId, CHAT_TYPE_ACTIVITY_GROUP);
    }
}
