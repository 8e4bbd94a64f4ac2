/*
 * Shows a loaded User in the owning UserView; a null user or a failed load leaves the view as it
 * is.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;

class UserDataCallback implements DataCallback<User> {

    final UserView owner;

    UserDataCallback(UserView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(User user) {
        if (user != null) {
            owner.setData(user);
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
