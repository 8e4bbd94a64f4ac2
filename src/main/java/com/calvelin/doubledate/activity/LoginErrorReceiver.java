/*
 * Finishes the Activity it was built with on any broadcast it receives, whatever the intent holds.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "action_login_error" (sent when the server rejects the user token, after the logout and
 * the start of the login screen) and closes the screen it belongs to.
 */
class LoginErrorReceiver extends BroadcastReceiver {

    final Activity activity;

    LoginErrorReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check keeps finish from being called again on a screen already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
