/*
 * Routes group broadcasts for ChatActivity by action: the user-removed action and the
 * group-destroyed action each post a notifier Runnable to the UI thread, carrying the group id
 * from extra param1. That notifier then checks whether the group is the open chat. Empty or other
 * actions do nothing.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class GroupEventReceiver extends BroadcastReceiver {

    final ChatActivity chatActivity;

    GroupEventReceiver(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    public void handleUserRemoved(final String groupId, final String groupName) {
        chatActivity.runOnUiThread(new UserRemovedNotifier(this, groupId));
    }

    public void handleGroupDestroy(final String groupId, final String groupName) {
        chatActivity.runOnUiThread(new GroupDestroyNotifier(this, groupId));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // getAction can return null; TextUtils.isEmpty also covers null, which keeps the string
        // switch from throwing.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "hx_action_group_user_removed":
                handleUserRemoved(intent.getStringExtra("param1"), intent.getStringExtra("param2"));
                break;
            case "hx_action_group_group_destroy":
                handleGroupDestroy(intent.getStringExtra("param1"), intent.getStringExtra("param2"));
                break;
            default:
                break;
        }
    }
}
