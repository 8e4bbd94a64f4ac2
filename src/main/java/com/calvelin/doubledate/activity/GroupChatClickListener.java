/*
 * Handles the group-chat button, after a throttle and a null-join check. With a groupId it opens
 * ChatActivity at once. Otherwise it shows the progress dialog and fetches the chat group, and
 * CreateGroupCallback closes the dialog and finishes the flow.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;

/**
 * 列表按钮点击事件
 */
class GroupChatClickListener implements View.OnClickListener{
    final GroupChatHolder holder;

    GroupChatClickListener(GroupChatHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isDoubleClick()) return;
        if (holder.join == null) return;
        if (TextUtils.isEmpty(holder.join.groupId)) {
            ((GroupChatHolder) holder).progressDialog.show();
            ApiRequestManager.fetchChatGroup(holder.join, new CreateGroupCallback(this));
        } else {
            ChatActivity.start(holder.host.activity, holder.join.groupId, 2);
        }
    }
}
