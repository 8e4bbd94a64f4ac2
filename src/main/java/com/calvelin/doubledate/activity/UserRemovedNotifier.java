/*
 * Runs on the UI thread after the user is removed from a group: if that group is the chat open in
 * ChatActivity, it shows a long toast, finishes any open ChatDetailsActivity and then
 * ChatActivity.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class UserRemovedNotifier implements Runnable {
    final GroupEventReceiver receiver;

    final String groupId;
    String notice;

    UserRemovedNotifier(GroupEventReceiver receiver, String groupId) {
        this.receiver = receiver;
        this.groupId = groupId;
        notice = receiver.chatActivity.getResources().getString(R.string.you_are_group);
    }

    @Override
    public void run() {
        // Events for other groups are ignored, so the chat stays open.
        if (receiver.chatActivity.toChatId.equals(groupId)) {
            ToastUtils.showToast(receiver.chatActivity, notice, Toast.LENGTH_LONG);
            if (ChatDetailsActivity.instance != null)
                ChatDetailsActivity.instance.finish();
            receiver.chatActivity.finish();
        }
    }
}
