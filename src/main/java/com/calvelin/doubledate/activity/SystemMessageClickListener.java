/*
 * Row click listener in MessageAdapter that opens SystemMsgActivity from the adapter's fragment,
 * with the type chosen by the conversation's user name.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.MessageBean;

/**
 * Opens the system or new-partner messages of a tab row.
 */
class SystemMessageClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final MessageBean bean;

    SystemMessageClickListener(MessageAdapter adapter, MessageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Rows without a bean or a conversation are ignored.
        if (bean == null || bean.conversation == null) {
            return;
        }
        String name = bean.conversation.getUserName();
        // Only the message_system and message_partner names open a screen; any other conversation
        // name does nothing here.
        if ("message_system".equals(name)) {
            SystemMsgActivity.start(adapter.fragment.getActivity(), SystemMsgActivity.TYPE_SYSTEM);
        } else if ("message_partner".equals(name)) {
            SystemMsgActivity.start(adapter.fragment.getActivity(), SystemMsgActivity.TYPE_PARTNER);
        }
    }
}
