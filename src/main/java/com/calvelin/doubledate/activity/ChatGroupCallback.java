/*
 * Binds a group-chat row once its ChatGroup arrives. The title comes from the group, the
 * one-to-one widgets are hidden, and the icon area shows either the official icon or the
 * four-photo layout. A ConversationLoader then fills the rest of the row, and a click opens the
 * chat with type 3 for official groups and 2 for the rest. A failure leaves the row unchanged.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.MessageBean;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;

/**
 * Fills a group chat row once its group is loaded: title, icon, last message, and a click that
 * opens the group chat (2 activity group, 3 official group).
 */
class ChatGroupCallback implements DataCallback<ChatGroup> {

    final MessageAdapter adapter;
    final MessageBean bean;
    final ConversationViewHolder holder;

    ChatGroupCallback(MessageAdapter adapter, MessageBean bean, ConversationViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onSuccess(final ChatGroup group) {
        // A fragment detached from its activity gets no binding, because the click handler starts
        // ChatActivity from that activity.
        if (group == null || adapter.fragment.getActivity() == null) {
            return;
        }
        final boolean official = ChatGroup.ITEM_TYPE_OFFICIAL_ACTIVITY.equals(group.itemType);
        if (holder.nameView != null) {
            holder.nameView.setText(group.title);
        }
        // These one-to-one widgets are hidden explicitly because a RecyclerView holder can be
        // reused from another row.
        holder.avatar.setVisibility(View.GONE);
        holder.redPoint.setVisibility(View.GONE);
        holder.atMeView.setVisibility(View.GONE);
        if (official) {
            holder.fourPhotoLayout.setVisibility(View.GONE);
            holder.officialAvatar.setVisibility(View.VISIBLE);
            ImageLoader.display(holder.officialAvatar, group.iconPath);
        } else {
            holder.officialAvatar.setVisibility(View.GONE);
            holder.fourPhotoLayout.setVisibility(View.VISIBLE);
        }
        new ConversationLoader(adapter, bean.gid, holder).start();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.start(adapter.fragment.getActivity(), bean.gid, official ? 3 : 2);
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
    }
}
