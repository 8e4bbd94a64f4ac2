/*
 * Dispatches chat-connection and group broadcasts for MainActivity by action string. Disconnect
 * errors -1023 and -1014 each open their own dialog. Group actions queue an unread-marker refresh
 * on the UI thread. The user-removed and group-destroy actions also broadcast GROUP_CHANGE at
 * once, and the invitation action sends it three seconds later through MainHandler.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvelin.doubledate.utils.MainHandler;

class MainHxBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainHxBroadcastReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry an action, since switching on a null string throws a
        // NullPointerException.
        switch (intent.getAction()) {
            case "hx_action_disconnected":
                // A missing param reads as 0; it and any code other than -1023 or -1014 open no
                // dialog.
                int error = intent.getIntExtra("param", 0);
                if (error == -1023) {
                    activity.showRemovedDialog();
                } else if (error == -1014) {
                    activity.showConflictDialog();
                }
                break;
            case "hx_action_group_user_removed":
                // runOnUiThread runs the refresh at once when already on the UI thread, and
                // otherwise queues it.
                activity.runOnUiThread(new UserRemovedRefreshRunnable(this));
                activity.sendBroadcast(new Intent("GROUP_CHANGE"));
                break;
            case "hx_action_group_group_destroy":
                activity.runOnUiThread(new GroupDestroyRefreshRunnable(this));
                activity.sendBroadcast(new Intent("GROUP_CHANGE"));

                break;
            case "hx_action_group_application_received":
            // A received application and an accepted one share the same refresh.
            case "hx_action_group_application_accept":
                activity.runOnUiThread(new ApplicationAcceptRefreshRunnable(this));
                break;
            case "hx_action_group_invitation_receive":
                activity.runOnUiThread(new InvitationRefreshRunnable(this));
                // Announces GROUP_CHANGE three seconds later without blocking the receiving
                // thread; the UI refresh was already queued.
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.sendBroadcast(new Intent("GROUP_CHANGE"));
                    }
                }, 3000);
                break;
            default:
                break;
        }

    }
}
