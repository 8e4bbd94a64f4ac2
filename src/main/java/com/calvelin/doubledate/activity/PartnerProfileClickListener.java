/*
 * Opens the profile of the chat partner, taken from chatId on ChatDetailsActivity, with 5 passed
 * as the launch argument.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.SimpleClickListener;

class PartnerProfileClickListener implements SimpleClickListener {
    final ChatDetailsActivity chatDetailsActivity;

    PartnerProfileClickListener(ChatDetailsActivity activity) {
        this.chatDetailsActivity = activity;
    }

    @Override
    public void onClick() {
        PersonalProfileActivity.launchByUid(chatDetailsActivity, chatDetailsActivity.chatId, 5);
    }
}
