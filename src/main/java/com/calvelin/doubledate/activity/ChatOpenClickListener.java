/*
 * Row click handler that starts ChatActivity for the stored user id. It takes the fragment's
 * activity at click time, not one captured earlier.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Opens the one-to-one chat of the row.
 */
class ChatOpenClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final String userId;

    ChatOpenClickListener(MessageAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.start(adapter.fragment.getActivity(), userId);
    }
}
