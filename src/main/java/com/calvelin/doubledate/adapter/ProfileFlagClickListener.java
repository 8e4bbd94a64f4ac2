/*
 * Opens the personal profile for userId, with an extra "from" set to 1.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;

class ProfileFlagClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String userId;

    ProfileFlagClickListener(ChatMessageAdapter chatAdapter, String userId) {
        this.chatAdapter = chatAdapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(chatAdapter.context, PersonalProfileActivity.class);
        i.putExtra("uid", userId);
        i.putExtra("from", 1);

        // If a profile activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every
        // activity above it, so the intent lands there rather than on a new copy on top. The
        // screen is started from the adapter's context.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        chatAdapter.context.startActivity(i);
    }
}
