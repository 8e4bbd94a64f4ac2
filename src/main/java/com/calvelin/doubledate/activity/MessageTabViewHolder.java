/*
 * Looks up the four views of a message tab row once at creation, so MessageAdapter can bind them
 * without further lookups.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * Row of a system conversation in the message tab (item_msg_tab): icon, title, and either the
 * unread count or an arrow.
 */
class MessageTabViewHolder extends RecyclerView.ViewHolder {

    final MessageAdapter adapter;
    /**
     * Each field is null if the inflated layout has no view with that id.
     */
    ImageView iconView;
    TextView titleView;
    /**
     * The holder shows or hides neither arrowView nor numView; choosing between them is left to
     * the binder.
     */
    ImageView arrowView;
    TextView numView;

    MessageTabViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = (ImageView) itemView.findViewById(R.id.msg_tab_icon);
        titleView = (TextView) itemView.findViewById(R.id.msg_tab_title);
        arrowView = (ImageView) itemView.findViewById(R.id.msg_tab_right_arrow);
        numView = (TextView) itemView.findViewById(R.id.msg_tab_num);
    }
}
