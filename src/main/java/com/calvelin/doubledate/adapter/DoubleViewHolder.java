/*
 * RecyclerView holder for a DoubleListAdapter row. It finds the DoubleView, divider and space
 * views once, at construction, so binding can reuse them.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.DoubleView;

class DoubleViewHolder extends RecyclerView.ViewHolder {

    final DoubleListAdapter adapter;

    public DoubleViewHolder(DoubleListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        doubleView = (DoubleView) itemView.findViewById(R.id.double_view);
        divider = itemView.findViewById(R.id.divider);
        space = (Space) itemView.findViewById(R.id.space);
    }

    /**
     * These fields are set in the constructor. A layout lacking one of the ids leaves that field
     * null.
     */
    DoubleView doubleView;
    View divider;
    Space space;
}
