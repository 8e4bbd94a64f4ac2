/*
 * Counts the user as logged in only when the saved "user_token" preference is non-empty and
 * ChatHelper also reports a login; either one alone gives false.
 */
package com.calvelin.doubledate.utils;

import android.text.TextUtils;

import com.calvelin.doubledate.ChatHelper;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;

public class LoginChecker {


    public static boolean isLoggedIn() {
        String userToken = AppPreferences.getInstance(DemoApplication.getInstance()).getString("user_token", "");
        if (!TextUtils.isEmpty(userToken) && ChatHelper.getInstance().isLoggedIn()) {
            return true;
        }
        return false;
    }

}
