/*
 * Receives the chat server's login result for LoginUtils.login. On success, while a login is still
 * in progress, it sets the current user across the app and chat layer, updates the progress
 * message and initialises the chat database and recommendations. It then registers a
 * LoginSuccessReceiver for the contact-changed broadcast and starts a forced contact sync. Any
 * exception in that block logs out through LoginFailureTask, and all UI work is posted with
 * runOnUiThread.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.blacklist.ChatCallback;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.manager.RecommendUserManager;
import com.calvelin.doubledate.analytics.record.ActiveEvent;

final class LoginCallback implements ChatCallback {

    LoginCallback(final String userId, final Activity activity, final ProgressDialog dialog) {
        this.userId = userId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        // loggingIn is cleared when the user cancels the progress dialog, so a result arriving
        // after a cancel is ignored.
        if (LoginUtils.loggingIn) {
            DemoApplication.getInstance().setCurrentUsername(userId);
            new ActiveEvent("").sendIfDue(true);
            ChatHelper.setCurrentUser(userId);
            CacheManager.getInstance().getUserCache().get(userId, null);
            activity.runOnUiThread(new LoginProgressTask(this));
            try {
                ChatHelper.initDatabase();
                RecommendUserManager.getInstance().refresh();
                final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(activity);
                // The receiver must be registered before syncContacts, whose result broadcasts
                // ACTION_CONTACT_CHANGED; that broadcast is what finishes the login screen.
                lbm.registerReceiver(new LoginSuccessReceiver(this), new IntentFilter(LoginUtils.ACTION_CONTACT_CHANGED));
                LoginUtils.syncContacts(true);
                AppUtils.refreshLocation(activity);
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new LoginFailureTask(this));
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (LoginUtils.loggingIn) {
            activity.runOnUiThread(new LoginFailedTask(this));
        }
    }

    final String userId;
    final Activity activity;
    final ProgressDialog dialog;
}
