/*
 * Static user helpers for registration and profile screens that pass calls to ApiRequestManager.
 * fetchUser gives the cached copy at once and may start a server load at the same time. The caller
 * can therefore get two results: the return value now and the callback later.
 */
package com.calvelin.doubledate.net;

import android.content.Context;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * User calls of the registration and profile picture screens, on top of ApiRequestManager.
 */
public final class UserApi {

    /**
     * SMS code purpose "register" of user/sendSmsCodeV2.
     */
    static final int SMS_TYPE_REGISTER = 1;

    /**
     * Static helpers only; no instances.
     */
    private UserApi() {
    }

    /**
     * Returns the logged-in user as cached now (null when not cached) and, when refresh is true or
     * nothing is cached, asks the server for it; the answer goes to callback.
     */
    public static User fetchUser(Context context, ResultCallback<User> callback, boolean refresh) {
        // Both the cache lookup and the request use the current user id from DemoApplication.
        String userId = DemoApplication.getCurrentUserId();
        User cached = CacheUtils.getUser(userId);
        // With refresh true and a cached user, the caller gets the cached copy now and the server
        // copy later through callback. With neither set, callback is never called.
        if (refresh || cached == null) {
            ApiRequestManager.getUserInfo(userId, callback);
        }
        // Null means nothing was cached; the answer then arrives only through callback.
        return cached;
    }

    /**
     * Sends the SMS code for registering phone.
     */
    public static void sendVerifyCode(String phone, ResultCallback<NormalReceiveBean> callback) {
        // Purpose 1 tells the SMS sender this code is for registration.
        ApiRequestManager.updateStatusByType(phone, SMS_TYPE_REGISTER, callback);
    }

    /**
     * Saves the user's profile (userInfo/update).
     */
    public static void updateUser(User user, ResultCallback<Object> callback) {
        // Same call as manager.GroupRoomLoader.saveUser; the result goes to callback unchanged.
        ApiRequestManager.updateUserInfo(user, callback);
    }
}
