/*
 * Opens ChatDetailsActivity for a group chat, passing the chat id under "chat_group_id"; the
 * single-chat listener uses a different key.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class ChatOpenGroupDetailsClickListener implements View.OnClickListener {
    final ChatActivity activity;
    ChatOpenGroupDetailsClickListener(ChatActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent settings = new Intent(activity, ChatDetailsActivity.class);
        settings.putExtra("chat_group_id", activity.chatId);
        activity.startActivity(settings);
    }
}
