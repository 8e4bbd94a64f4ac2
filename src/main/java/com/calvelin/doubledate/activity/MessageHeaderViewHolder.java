/*
 * Bare holder for the message list's header row; MessageAdapter finds and wires the header's views
 * on each bind.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MessageHeaderViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;

    MessageHeaderViewHolder(final MessageAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
