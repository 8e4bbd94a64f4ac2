/*
 * Stores the returned user's token in app preferences under user_token, then passes the user
 * through SimpleRequest's conversion.
 */
package com.calvelin.doubledate.manager;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.config.AppPreferences;

final class UserTokenCallback extends SimpleRequest {

    UserTokenCallback(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(Object response) {
        return saveToken((User)response);
    }

    protected User saveToken(User user){
        // An empty or null token leaves any stored token unchanged; a null user would throw here.
        if(!TextUtils.isEmpty(user.userToken)){
            AppPreferences.getInstance(DemoApplication.getInstance()).putString("user_token", user.userToken);
        }
        return (User) super.convert(user);
    }

}
