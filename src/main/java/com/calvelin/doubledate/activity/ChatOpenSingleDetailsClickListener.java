/*
 * Opens ChatDetailsActivity for a one-to-one chat, passing the chat id under
 * "chat_single_user_id"; the group-chat listener uses a different key.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class ChatOpenSingleDetailsClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatOpenSingleDetailsClickListener(ChatActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent settings = new Intent(activity, ChatDetailsActivity.class);
        settings.putExtra("chat_single_user_id", activity.chatId);
        activity.startActivity(settings);
    }
}
