/*
 * Adapts the API's ResultCallback for a user to the cache's DataCallback, forwarding the user on
 * success.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class UserFetchCallback implements ResultCallback<User> {

    final UserRemoteSource source;
    final DataCallback callback;

    UserFetchCallback(final UserRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * A null user is forwarded as a null success.
     */
    @Override
    public void onSuccess(User user) {
        CacheUtils.notifySuccess(callback, user);
    }

    /**
     * API failure arguments are handed unchanged to CacheUtils.notifyError.
     */
    @Override
    public void onFailure(Object... args) {
        CacheUtils.notifyError(callback, args);
    }
}
