/*
 * Broadcast receiver that reloads the fragment's message list on every broadcast it gets, without
 * looking at the intent.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReceiver extends BroadcastReceiver {
    final MessageFragment fragment;

    MessageReceiver(final MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadMessages();
    }
}
