/*
 * On a comment tap it records an analytics event for the activity's first user. It then opens a
 * chat about the activity if the user is logged in, or the login screen if not.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.LoginChecker;

class CommentClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final HomeActivity activity;

    CommentClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Sent before the login check, so logged-out taps are recorded too.
        new UmengEventV2("activity_comment_click").withUser(activity.relation().user1()).send();
        if (LoginChecker.isLoggedIn()) {
            // The chat is keyed by the activity's first user id together with the activity id.
            ChatActivity.start(adapter.activity, activity.userId1, activity.id);
        }else{
            LoginRegisterActivity.start(adapter.activity);
        }
    }
}
