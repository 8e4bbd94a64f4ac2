/*
 * Request for signing in. Its conversion saves a non-empty userToken from the returned User under
 * user_token in AppPreferences, then applies the base conversion. An empty token leaves any stored
 * token unchanged.
 */
package com.calvelin.doubledate.manager;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.config.AppPreferences;

final class SignInUserRequest extends SimpleRequest {
    SignInUserRequest(ResultCallback callback) {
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
