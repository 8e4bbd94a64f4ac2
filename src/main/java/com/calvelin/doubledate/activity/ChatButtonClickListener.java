/*
 * Chat button handler on the profile screen: it logs a chat_button_click event for the viewed
 * user, sends logged-out users to the login screen, and otherwise starts ChatActivity with
 * activity.userId.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.LoginChecker;

class ChatButtonClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    ChatButtonClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent before the login check, so taps from logged-out users are
        // counted too.
        new UmengEventV2("chat_button_click").withUser(activity.user).send();
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
            return;
        }
        ChatActivity.start(activity, activity.userId);
    }
}
