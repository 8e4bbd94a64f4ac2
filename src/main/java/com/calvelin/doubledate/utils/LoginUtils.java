/*
 * Drives login and contact syncing. login checks the cached phone number, the network and the user
 * id, then shows a cancellable progress dialog and starts the chat login with a LoginCallback. The
 * shared loggingIn flag lets the callbacks and LoginCancelListener tell a live login from a
 * cancelled one. syncContacts fetches the relation list into a RelationListCallback, whose result
 * is sorted with sortByNickname, cached and announced through notifyContactChanged, the broadcast
 * LoginSuccessReceiver waits for.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.easemob.util.HanziToPinyin;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.LoginActivity;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.blacklist.ChatFacade;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginUtils {
    public static void login(final Activity activity, final String userId) {
        if (activity == null) {
            return;
        }
        // A user whose cached record has no phone number is sent to phone registration before any
        // network or empty-id check.
        if (TextUtils.isEmpty(CacheUtils.getUser(userId).phoneNum)) {
            Bundle bundle = new Bundle();
            bundle.putString("key_uid", userId);
            LoginActivity.start(activity, LoginActivity.registerPhoneFragmentName, bundle);
        } else if (! NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, R.string.network_isnot_available, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast(activity, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT);
        } else {
            loggingIn = true;
            final ProgressDialog pd = new ProgressDialog(activity);
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new LoginCancelListener());
            pd.setMessage(activity.getString(R.string.Is_landing));
            if (! activity.isFinishing()) {
                pd.show();
            }
            // The chat password is computed from the user id through Md5Helper.md5.
            final String password = Md5Helper.md5(userId + "");
            final LoginCallback callback = new LoginCallback(userId, activity, pd);
            ChatFacade.getInstance().login2(userId, password, callback);
        }
    }

    public static void syncContacts(final boolean syncNow) {
        if (! LoginChecker.isLoggedIn()) {
            return;
        }
        // syncNow bypasses the throttle below; lastSyncTime 0 means no sync yet, and e.g. a sync
        // 240000 ms ago is still inside the 600000 ms window and returns early.
        if (! syncNow) {
            // skip when the last sync is less than ten minutes ago
            if (lastSyncTime != 0 && System.currentTimeMillis() - lastSyncTime < 600000L) {
                return;
            }
        }
        ArrayList<RelationUser> list = new ArrayList<RelationUser>();
        final RelationListCallback callback = new RelationListCallback(list);
        ApiRequestManager.fetchRelationUsers(DemoApplication.getCurrentUserId(), callback);
        // The time is recorded when the request is sent, not when it completes, so a failed
        // request also starts the ten-minute window.
        lastSyncTime = System.currentTimeMillis();
    }

    public static void sortByNickname(List<RelationUser> relationUserList) {
        Collections.sort(relationUserList, new NicknameComparator());
    }

    /**
     * Returns the upper-case first pinyin letter of the first character HanziToPinyin can convert,
     * after removing spaces, e.g. a target such as zhang gives Z. Returns # when the name is null
     * or blank, has no convertible character, or its letter is outside a to z.
     */
    public static String getSortLetter(final String nickname) {
        String sortString = "#";
        if (nickname != null) {
            String trimmed = nickname.replace(" ", "");
            if (trimmed.length() > 0) {
                String pinyin = trimmed.substring(0, 1);
                List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(pinyin);

                // Leading characters with no tokens are dropped one at a time; if only one
                // character is left and it still has none, # is returned.
                while ((tokens == null) || (tokens.size() <= 0)) {
                    if (trimmed.length() > 1) {
                        trimmed = trimmed.substring(1, trimmed.length());
                        pinyin = trimmed.substring(0, 1);
                        tokens = HanziToPinyin.getInstance().get(pinyin);
                    } else {
                        return sortString;
                    }
                }
                sortString = tokens.get(0).target.substring(0, 1).toUpperCase();
                char firstLetter = sortString.toLowerCase().charAt(0);
                if (firstLetter < 'a' || firstLetter > 'z') {
                    sortString = "#";
                }
            }
        }
        return sortString;
    }

    static void notifyContactChanged() {
        Context context = DemoApplication.getInstance().getApplicationContext();
        Intent lIntent = new Intent(LoginUtils.ACTION_CONTACT_CHANGED);
        // Setting the package keeps the intent to this app, and delivery goes through
        // LocalBroadcastManager.
        lIntent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(lIntent);
    }

    public static final String ACTION_CONTACT_CHANGED = "notify_contact_changed";
    public static final String ACTION_LOGIN_SUCCESS = "com.calvelin.doubledate.action.LOGIN_SUCCESS";

    /**
     * Set true by login and false by LoginCancelListener; read by LoginCallback and
     * LoginSuccessReceiver without synchronisation.
     */
    static boolean loggingIn = false;
    private static long lastSyncTime = 0L;
}
