/*
 * Remote tier for activities. get asks the server for an activity by id and answers through
 * HomeActivityFetchCallback. put and delete contact no server and answer success with null at
 * once.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * Read-only source: put and delete report success with null, so the cache changes only its local
 * tiers.
 */
class HomeActivityRemoteSource implements RemoteStore<HomeActivity> {

    final HomeActivityCache cache;

    HomeActivityRemoteSource(final HomeActivityCache cache) {
        this.cache = cache;
    }

    @Override
    public void get(String key, DataCallback<HomeActivity> callback) {
        // key is the activity id; the callback gets its answer only after the request returns.
        ApiRequestManager.fetchHomeActivity(key, new HomeActivityFetchCallback(this, callback));
    }

    @Override
    public void put(String key, HomeActivity object, DataCallback<HomeActivity> callback) {
        // The null reply makes RemotePutCallback report the locally stored value.
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<HomeActivity> callback) {
        // Reports success without contacting the server, so removing an activity from the cache
        // never removes it remotely.
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
