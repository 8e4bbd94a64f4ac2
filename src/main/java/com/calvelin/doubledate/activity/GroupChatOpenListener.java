/*
 * Opens ChatActivity for the bound join's groupId with the value 2. Unlike GroupChatClickListener,
 * it has no throttle and no null-join check.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * 群聊界面打开
 */
class GroupChatOpenListener implements View.OnClickListener {
    final GroupActionHolder holder;

    GroupChatOpenListener(GroupActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.start(holder.host.activity, holder.join.groupId, 2);
    }
}
