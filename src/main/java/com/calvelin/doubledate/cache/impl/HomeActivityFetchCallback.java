/*
 * Bridges the request manager's ResultCallback into the cache's DataCallback. A fetched activity,
 * or null, is passed on as success, and the failure varargs go to CacheUtils.notifyError.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * Adapts the API result callback to the cache's DataCallback.
 */
class HomeActivityFetchCallback implements ResultCallback<HomeActivity> {

    final HomeActivityRemoteSource source;
    final DataCallback callback;

    HomeActivityFetchCallback(final HomeActivityRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onSuccess(HomeActivity activity) {
        // A null activity becomes a miss in SaveLocalCallback and clears the local copies.
        CacheUtils.notifySuccess(callback, activity);
    }

    @Override
    public void onFailure(Object... args) {
        // The failure arguments are passed to CacheUtils.notifyError unchanged.
        CacheUtils.notifyError(callback, args);
    }
}
