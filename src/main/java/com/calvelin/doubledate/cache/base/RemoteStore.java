/*
 * Asynchronous counterpart of LocalStore with the same get, put and delete by key; every result,
 * failures included, arrives through DataCallback.
 */
package com.calvelin.doubledate.cache.base;

/**
 * An asynchronous source of a cache; results arrive through the callback.
 */
public interface RemoteStore<T> {

    void get(String key, DataCallback<T> callback);

    void put(String key, T object, DataCallback<T> callback);

    void delete(String key, DataCallback<T> callback);
}
