/*
 * Local tier that keeps nothing: every get, put and delete returns null, so AbstractCache always
 * sees a miss here.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.cache.base.LocalStore;

public class NullMemoryStore<T> implements LocalStore<T> {

    @Override
    public T get(String key) {
        return null;
    }

    @Override
    public T put(String key, T object) {
        return null;
    }

    @Override
    public T delete(String key) {
        return null;
    }
}
