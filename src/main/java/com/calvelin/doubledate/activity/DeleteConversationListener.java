/*
 * Deletes a conversation chosen in MessageAdapter's delete dialog. ChatHelper removes it by id,
 * then every matching MessageBean is dropped from the fragment's allMessages and the adapter is
 * refreshed.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import com.calvelin.doubledate.beans.MessageBean;
import com.calvelin.doubledate.blacklist.ChatHelper;

import java.util.Iterator;

/**
 * "删除": deletes the conversation with its messages and drops its row.
 */
class DeleteConversationListener implements DialogInterface.OnClickListener {

    final MessageAdapter adapter;
    final String conversationId;
    final ConversationViewHolder holder;

    DeleteConversationListener(MessageAdapter adapter, String conversationId, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.conversationId = conversationId;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only item 0 acts; any other choice returns before the dialog is dismissed.
        if (which != 0) {
            return;
        }
        ChatHelper.deleteConversation2(conversationId);
        // An Iterator is used so beans can be removed during the walk; calling remove on the list
        // inside a for-each would throw ConcurrentModificationException.
        Iterator<MessageBean> it = adapter.fragment.allMessages.iterator();
        while (it.hasNext()) {
            MessageBean bean = it.next();
            // A bean matches either by its one-to-one conversation's user name or by its group id,
            // so rows of both kinds with this id are removed.
            if ((bean.conversation != null && conversationId.equals(bean.conversation.getUserName()))
                    || conversationId.equals(bean.gid)) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
