/*
 * Remote tier for MyExtraInfo that only reads from the server; writes and deletes stay local.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

class MyExtraInfoRemoteSource implements RemoteStore<MyExtraInfo> {

    final MyExtraInfoCache cache;

    MyExtraInfoRemoteSource(final MyExtraInfoCache cache) {
        this.cache = cache;
    }

    /**
     * The key goes to the same getUserInfo request that UserRemoteSource makes, but answers are
     * delivered through MyExtraInfoFetchCallback.
     */
    @Override
    public void get(String key, DataCallback<MyExtraInfo> callback) {
        ApiRequestManager.getUserInfo(key, new MyExtraInfoFetchCallback(this, callback));
    }

    /**
     * Success with null makes the put and delete callbacks fall back to the local copy.
     */
    @Override
    public void put(String key, MyExtraInfo object, DataCallback<MyExtraInfo> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<MyExtraInfo> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
