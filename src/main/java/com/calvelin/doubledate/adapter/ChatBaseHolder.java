/*
 * Keeps the avatar, cover, time and content views of one chat row, along with the chat adapter
 * that owns the row.
 */
package com.calvelin.doubledate.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ChatBaseHolder {
    final ChatMessageAdapter adapter;
    SimpleDraweeView avatarView, coverView;
    ViewGroup container;
    TextView timeView, contentView;

    ChatBaseHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
