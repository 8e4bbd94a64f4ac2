/*
 * Header row of the group messages list; it keeps only the adapter, and its views are looked up
 * when it is bound.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The header row of the group messages list (the message category entries); its views are looked
 * up when it is bound.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {
    final ChatGroupMsgAdapter adapter;

    HeaderViewHolder(ChatGroupMsgAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
