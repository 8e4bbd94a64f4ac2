/*
 * Completes the login screen when a contact-changed broadcast arrives during login: it dismisses
 * the dialog, opens MainActivity, finishes the login activity, broadcasts ACTION_LOGIN_SUCCESS and
 * starts ContactSyncTask on a new thread.
 */
package com.calvelin.doubledate.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.calvelin.doubledate.activity.MainActivity;

class LoginSuccessReceiver extends BroadcastReceiver {
    @SuppressWarnings("synthetic-access")
    LoginSuccessReceiver(final LoginCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Outside a login the broadcast is ignored and the receiver stays registered.
        if (LoginUtils.loggingIn) {
            if (! callback.activity.isFinishing()) {
                callback.dialog.dismiss();
                final Intent lIntent = new Intent(callback.activity, MainActivity.class);
                callback.activity.startActivity(lIntent);
                callback.activity.finish();
                final LocalBroadcastManager lbm1 = LocalBroadcastManager.getInstance(context);
                final Intent lIntent1 = new Intent(LoginUtils.ACTION_LOGIN_SUCCESS);
                lbm1.sendBroadcast(lIntent1);
                new Thread(new ContactSyncTask(this)).start();
            }
            // Unregistering after the first handled broadcast keeps later contact changes from
            // reopening MainActivity; it runs even when the activity was already finishing.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }
    }

    final LoginCallback callback;
}
