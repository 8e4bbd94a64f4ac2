/*
 * Local tier that persists objects through a JsonStore created with the application instance and a
 * store name, one entry per key.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.cache.base.LocalStore;
import com.calvelin.doubledate.city.JsonStore;

import java.lang.reflect.Type;

public class DiskStore<T> implements LocalStore<T> {

    private JsonStore<T> store;

    public DiskStore(final Type type, final String prefName) {
        super();
        store = new JsonStore<T>(DemoApplication.getInstance(), type, prefName);
    }

    @Override
    public T get(String key) {
        return store.load(key);
    }

    /**
     * Returns the argument whatever save does.
     */
    @Override
    public T put(String key, T object) {
        store.save(key, object);
        return object;
    }

    /**
     * Loads before deleting so the removed value can be returned to removeCached.
     */
    @Override
    public T delete(String key) {
        T res = store.load(key);
        store.delete(key);
        return res;
    }
}
