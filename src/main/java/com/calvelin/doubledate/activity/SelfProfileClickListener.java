/*
 * Opens the current user's own profile from the chat details screen, using the id from
 * DemoApplication with 0 as the launch argument.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.views.SimpleClickListener;

class SelfProfileClickListener implements SimpleClickListener {
    final ChatDetailsActivity chatDetailsActivity;

    SelfProfileClickListener(ChatDetailsActivity activity) {
        this.chatDetailsActivity = activity;
    }

    @Override
    public void onClick() {
        PersonalProfileActivity.launchByUid(chatDetailsActivity, DemoApplication.getCurrentUserId(), 0);
    }
}
