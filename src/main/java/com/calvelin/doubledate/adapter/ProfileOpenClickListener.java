/*
 * Calls PersonalProfileActivity.launchByUid with the adapter's activity, the tapped user's id and
 * the fixed argument 5; RelationProfileClickListener passes the same argument.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;

/**
 * 打开个人资料页面的Listener。
 */
class ProfileOpenClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String userId;

    ProfileOpenClickListener(ChatMessageAdapter chatAdapter, String userId) {
        this.chatAdapter = chatAdapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        PersonalProfileActivity.launchByUid(chatAdapter.activity, userId, 5);
    }
}
