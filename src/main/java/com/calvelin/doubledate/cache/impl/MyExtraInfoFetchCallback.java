/*
 * Turns a fetched User into a small MyExtraInfo with only the id, phone number and balance, then
 * reports it. Whatever stores the result therefore keeps just those three values, not the whole
 * user.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * Takes the extra information of the logged-in user (phone number, wallet balance) out of the
 * fetched user and hands it to the cache callback. A null user becomes a miss.
 */
class MyExtraInfoFetchCallback implements ResultCallback<User> {

    final MyExtraInfoRemoteSource source;
    final DataCallback callback;

    MyExtraInfoFetchCallback(final MyExtraInfoRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onSuccess(User user) {
        // Stays null when the user is null, and that null is what gets reported.
        MyExtraInfo info = null;
        if (user != null) {
            info = new MyExtraInfo();
            // The user's id becomes the info's id.
            info.id = user.id;
            info.phoneNumber = user.phoneNum;
            // Copied unchanged, in cents: 1250 stays 1250.
            info.amount = user.amount;
        }
        CacheUtils.notifySuccess(callback, info);
    }

    @Override
    public void onFailure(Object... args) {
        // The failure varargs are passed through unchanged.
        CacheUtils.notifyError(callback, args);
    }
}
