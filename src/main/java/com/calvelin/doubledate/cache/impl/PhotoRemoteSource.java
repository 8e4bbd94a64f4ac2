/*
 * Remote tier for photos: reads call the photo API with the cache key, while put and delete never
 * reach the server.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

class PhotoRemoteSource implements RemoteStore<PhotoBean> {

    final PhotoCache cache;

    PhotoRemoteSource(final PhotoCache cache) {
        this.cache = cache;
    }

    @Override
    public void get(String key, DataCallback<PhotoBean> callback) {
        ApiRequestManager.fetchPhoto(key, new PhotoFetchCallback(this, callback));
    }

    /**
     * Answering success with null lets RemotePutCallback and RemoteDeleteCallback report the local
     * copy they just wrote or removed.
     */
    @Override
    public void put(String key, PhotoBean object, DataCallback<PhotoBean> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<PhotoBean> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
