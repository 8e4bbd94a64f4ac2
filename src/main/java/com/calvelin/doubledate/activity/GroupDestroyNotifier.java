/*
 * Runs on the UI thread after a group is destroyed: if that group is the one open in ChatActivity,
 * it shows a long toast, finishes any open ChatDetailsActivity and then finishes ChatActivity.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class GroupDestroyNotifier implements Runnable {
    final GroupEventReceiver receiver;
    final String groupId;
    String notice;

    GroupDestroyNotifier(GroupEventReceiver receiver, String groupId) {
        this.receiver = receiver;
        this.groupId = groupId;
        notice = receiver.chatActivity.getResources().getString(R.string.the_current_group);
    }

    @Override
    public void run() {

        if (receiver.chatActivity.toChatId.equals(groupId)) {
            ToastUtils.showToast(receiver.chatActivity, notice, Toast.LENGTH_LONG);
            // The static ChatDetailsActivity.instance may be null when no details screen is open,
            // hence the check.
            if (ChatDetailsActivity.instance != null)
                ChatDetailsActivity.instance.finish();
            receiver.chatActivity.finish();
        }
    }
}
