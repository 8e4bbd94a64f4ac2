/*
 * Long-press handler for a conversation row that passes the row's bean and holder to
 * MessageAdapter.showDeleteDialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.MessageBean;

/**
 * A long press on a conversation offers to delete it.
 */
class ConversationLongClickListener implements View.OnLongClickListener {

    final MessageAdapter adapter;
    final MessageBean bean;
    final ConversationViewHolder holder;

    ConversationLongClickListener(MessageAdapter adapter, MessageBean bean, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showDeleteDialog(bean, holder);
        // Returning true consumes the long press, so it is not treated as an unhandled press.
        return true;
    }
}
