/*
 * Fills a group conversation row once its chat room loads from cache, naming it after the room's
 * activity and giving it the group icon.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.ChatRoom4;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * Names a group conversation row after the activity of its chat room, once the room is loaded.
 */
class ConversationLoadCallback implements DataCallback<ChatRoom4> {
    final ChatGroupMsgAdapter adapter;
    final ChatViewHolder holder;

    ConversationLoadCallback(ChatGroupMsgAdapter adapter, ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(ChatRoom4 room) {
        // A null room leaves the row untouched.
        if (room == null) {
            return;
        }
        HomeActivity activity = CacheUtils.getHomeActivity(room.aid);
        if (holder.nameView != null) {
            // The activity title is used when the activity is cached and titled; otherwise the
            // room's category is shown instead.
            holder.nameView.setText(activity != null && activity.title != null ? activity.title : room.category);
        }
        if (holder.avatarView != null) {
            holder.avatarView.setImageResource(R.drawable.group_icon);
        }
    }

    /**
     * A failed load leaves the row as it was bound.
     */
    @Override
    public void onFailure(Exception e) {
    }
}
