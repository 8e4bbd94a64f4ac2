/*
 * Holds the views of one conversation row. They are looked up by id once, when the holder is
 * created, so binders such as ChatGroupCallback and ConversationLoader can set them without
 * searching again.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;

/**
 * Row of one conversation in the message tab (item_msg_chat): a one-to-one chat or a group chat.
 */
class ConversationViewHolder extends RecyclerView.ViewHolder {

    final MessageAdapter adapter;
    SimpleDraweeView avatar;
    /**
     * Shown instead of fourPhotoLayout for official groups; ChatGroupCallback switches between the
     * two.
     */
    SimpleDraweeView officialAvatar;
    View fourPhotoLayout;
    View atMeView;
    View redPoint;
    View unreadRedPoint;
    View muteIcon;
    TextView muteNumView;
    /**
     * ChatGroupCallback checks nameView for null before setting it. findViewById returns null when
     * the row layout has no view with that id.
     */
    TextView nameView;
    TextView messageView;
    TextView timeView;

    ConversationViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
        officialAvatar = (SimpleDraweeView) itemView.findViewById(R.id.photo_official);
        fourPhotoLayout = itemView.findViewById(R.id.chat_four_photos);
        atMeView = itemView.findViewById(R.id.at_me);
        redPoint = itemView.findViewById(R.id.red_point);
        unreadRedPoint = itemView.findViewById(R.id.unread_red_point);
        muteIcon = itemView.findViewById(R.id.mute);
        muteNumView = (TextView) itemView.findViewById(R.id.mute_num);
        nameView = (TextView) itemView.findViewById(R.id.name);
        messageView = (TextView) itemView.findViewById(R.id.message);
        timeView = (TextView) itemView.findViewById(R.id.time);
    }
}
