/*
 * Request for signing up that behaves like sign-in. The returned User's token, when not empty, is
 * written to AppPreferences as user_token before the base conversion; an empty token keeps the
 * earlier one.
 */
package com.calvelin.doubledate.manager;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.config.AppPreferences;

final class SignUpUserRequest extends SimpleRequest {
    SignUpUserRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(java.lang.Object o) {
        return storeUserToken((User) o);
    }

    protected User storeUserToken(final User user) {
        if (!TextUtils.isEmpty(user.userToken)) {
            AppPreferences.getInstance(DemoApplication.getInstance()).putString("user_token", user.userToken);
        }

        return (User) super.convert(user);
    }
}
