/*
 * Row holder for a join with an existing group. refresh wires the phone button to the group call
 * screen and the chat button to the group chat, both keyed by the bound join's groupId.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * 群聊动作的holder
 */
class GroupActionHolder extends JoinListItemHolder {
    public View phoneButton;
    public View chatButton;

    final JoinListAdapter host;

    GroupActionHolder(JoinListAdapter adapter) {
        super(adapter);
        host = adapter;
    }

    @Override
    public void refresh() {
        // Both buttons must be present; if either is missing, neither gets a listener.
        if (phoneButton != null && chatButton != null) {
            phoneButton.setOnClickListener(new GroupPhoneClickListener(this));
            chatButton.setOnClickListener(new GroupChatOpenListener(this));
        }
    }
}
