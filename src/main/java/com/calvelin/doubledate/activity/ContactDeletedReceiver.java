/*
 * Makes SingleChatAllHistoryActivity reload its conversation list on every broadcast it receives.
 * The intent's contents are not read, so each delivery triggers a full refresh.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "CONTACT_DELETED": the conversation list is read again without the deleted contact's chat.
 */
class ContactDeletedReceiver extends BroadcastReceiver {

    final SingleChatAllHistoryActivity activity;

    ContactDeletedReceiver(SingleChatAllHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshConversations();
    }
}
