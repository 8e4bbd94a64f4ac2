/*
 * Finishes the create-group flow started by GroupChatClickListener. Success opens ChatActivity for
 * the join's groupId with the value 2 and shows a toast; failure only shows a toast. Both outcomes
 * dismiss the holder's progress dialog.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 创建群组的回调
 */
class CreateGroupCallback implements com.calvelin.doubledate.manager.ResultCallback<ChatGroup> {
    final GroupChatClickListener holder;

    CreateGroupCallback(GroupChatClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ChatGroup data) {
        // The chat opens with holder.join.groupId; the ChatGroup passed in is not read.
        ChatActivity.start(holder.holder.host.activity, holder.holder.join.groupId, 2);
        ((GroupChatHolder) holder.holder).progressDialog.dismiss();
        ToastUtils.showToast(holder.holder.host.activity, "创建群组成功!", Toast.LENGTH_SHORT, 2);
    }

    @Override
    public void onFailure(Object... params) {
        ((GroupChatHolder) holder.holder).progressDialog.dismiss();
        ToastUtils.showToast(holder.holder.host.activity, "创建群组失败!", Toast.LENGTH_SHORT, 1);
    }
}
