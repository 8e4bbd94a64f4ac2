/*
 * Remote tier that fails every get, put and delete at once on the calling thread, passing a null
 * exception to onFailure.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;

public class NullRemoteSource<T> implements RemoteStore<T> {

    @Override
    public void get(String key, DataCallback<T> callback) {
        callback.onFailure(null);
    }

    @Override
    public void put(String key, T object, DataCallback<T> callback) {
        callback.onFailure(null);
    }

    @Override
    public void delete(String key, DataCallback<T> callback) {
        callback.onFailure(null);
    }
}
