/*
 * Holds the views of one group conversation row so the adapter and callbacks such as
 * ConversationLoadCallback can fill them without looking them up again.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * One group conversation row: name and picture (filled once the room is loaded), last message,
 * time and unread count.
 */
class ChatViewHolder extends RecyclerView.ViewHolder {
    final ChatGroupMsgAdapter adapter;
    final ImageView avatarView;
    final TextView nameView;
    final TextView messageView;
    final TextView timeView;
    final TextView unreadView;

    ChatViewHolder(ChatGroupMsgAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Views are looked up once here; an id the layout lacks leaves its field null, which
        // ConversationLoadCallback checks before use.
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        nameView = (TextView) itemView.findViewById(R.id.name);
        messageView = (TextView) itemView.findViewById(R.id.message);
        timeView = (TextView) itemView.findViewById(R.id.time);
        unreadView = (TextView) itemView.findViewById(R.id.unread_msg_number);
    }
}
