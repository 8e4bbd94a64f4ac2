/*
 * Row holder for a single join with only a reply button, which refresh wires to open a chat.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

class SingleFailHolder extends SingleJoinHolder {
    public TextView replyButton;
    final JoinListAdapter adapter;

    SingleFailHolder(JoinListAdapter paramJoinListAdapter) {
        super(paramJoinListAdapter);
        adapter = paramJoinListAdapter;
    }

    @Override
    public void refresh() {
        // The null check lets refresh run safely before a layout provides the button.
        if (replyButton != null)
            this.replyButton.setOnClickListener(new SingleFailChatClickListener(this));
    }
}
