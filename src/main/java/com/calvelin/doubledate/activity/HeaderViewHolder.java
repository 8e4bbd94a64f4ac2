/*
 * Holds the take-photo header row that PhotoAdapter shows at position 0, with a reference back to
 * that adapter.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final PhotoAdapter adapter;

    public HeaderViewHolder(PhotoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
