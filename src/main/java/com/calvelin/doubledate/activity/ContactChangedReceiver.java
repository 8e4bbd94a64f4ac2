/*
 * Handles a contact-change broadcast for whichever of the two activities owns the receiver.
 * MyDoublesActivity reloads its contacts. ActivityInfoActivity hides its cipher layout and, if its
 * activity data has loaded, refreshes the whole page.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "notify_contact_changed": the owner shows the changed partner list.
 */
class ContactChangedReceiver extends BroadcastReceiver {

    final Activity activity;

    ContactChangedReceiver(MyDoublesActivity activity) {
        this.activity = activity;
    }

    ContactChangedReceiver(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity instanceof MyDoublesActivity) {
            ((MyDoublesActivity) activity).refreshContacts();
        } else if (activity instanceof ActivityInfoActivity) {
            ActivityInfoActivity infoActivity = (ActivityInfoActivity) activity;
            // With a partner the page no longer asks to add one.
            infoActivity.hideCipherLayout(true);
            // Without loaded activityData there is nothing to refresh yet.
            if (infoActivity.activityData != null) {
                infoActivity.refreshAll();
            }
        }
    }
}
