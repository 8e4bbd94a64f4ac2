/*
 * Remote tier for users: get requests user info by the cache key, and put and delete never reach
 * the server.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

class UserRemoteSource implements RemoteStore<User> {

    final UserCache cache;

    UserRemoteSource(final UserCache cache) {
        this.cache = cache;
    }

    @Override
    public void get(String key, DataCallback<User> callback) {
        ApiRequestManager.getUserInfo(key, new UserFetchCallback(this, callback));
    }

    /**
     * Success with null makes the put and delete callbacks report the local copy instead, or a
     * CacheMissException when there is none.
     */
    @Override
    public void put(String key, User object, DataCallback<User> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<User> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
