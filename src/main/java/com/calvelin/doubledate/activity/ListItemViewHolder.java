/*
 * Wraps a row view and keeps its MessageAdapter; it binds nothing, so the row shows only its
 * layout.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of an empty row, for messages of a type the list does not show.
 */
class ListItemViewHolder extends RecyclerView.ViewHolder {

    final MessageAdapter adapter;

    ListItemViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
