/*
 * Row holder whose single button opens or creates the join's group chat. It owns the
 * non-cancelable progress dialog shown while the group is fetched.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.view.View;

/**
 * 群聊列的holder
 */
class GroupChatHolder extends JoinListItemHolder {
    final JoinListAdapter host;

    public View button;

    ProgressDialog progressDialog;

    GroupChatHolder(JoinListAdapter adapter) {
        super(adapter);
        host = adapter;
        progressDialog = new ProgressDialog(host.activity);
        progressDialog.setMessage("正在创建聊天群组...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void refresh() {
        // Without a button, the row gets no listener.
        if (button != null) {
            button.setOnClickListener(new GroupChatClickListener(this));
        }
    }
}
