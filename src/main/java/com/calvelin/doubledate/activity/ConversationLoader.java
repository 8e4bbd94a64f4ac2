package com.calvelin.doubledate.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.Date;

/**
 * Reads a conversation off the main thread, then shows its last message, time and unread mark in
 * the row.
 */
class ConversationLoader extends Thread {

    final MessageAdapter adapter;
    final String conversationId;
    final ConversationViewHolder holder;

    ConversationLoader(MessageAdapter adapter, String conversationId, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.conversationId = conversationId;
        this.holder = holder;
    }

    @Override
    public void run() {
        final EMConversation conversation = ChatHelper.getConversation2(conversationId);
        if (conversation == null || adapter.fragment.getActivity() == null) {
            return;
        }
        final EMMessage lastMessage = conversation.getMsgCount() > 0 ? conversation.getLastMessage() : null;
        final int unread = conversation.getUnreadMsgCount();
        adapter.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.unreadRedPoint.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
                if (lastMessage == null) {
                    holder.messageView.setVisibility(View.INVISIBLE);
                    return;
                }
                holder.messageView.setVisibility(View.VISIBLE);
                holder.messageView.setText(SmileUtils.getSmiledText(adapter.fragment.getActivity(),
                        Html.fromHtml(adapter.describeMessage(lastMessage))), TextView.BufferType.SPANNABLE);
                holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            }
        });
    }
}
