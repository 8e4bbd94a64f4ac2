/*
 * Opens the personal profile screen for a user when the view is tapped. The user id is passed
 * under the "uid" key in a bundle of extras, and the screen is started from the adapter's
 * activity.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;

class ProfileClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String userId;

    ProfileClickListener(ChatMessageAdapter chatAdapter, String userId) {
        this.chatAdapter = chatAdapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        Intent intent = new Intent(chatAdapter.activity, PersonalProfileActivity.class);
        intent.putExtras(bundle);
        chatAdapter.activity.startActivity(intent);
    }
}
