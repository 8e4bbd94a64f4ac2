/*
 * Synchronous key-value tier: put and delete give their results directly instead of through
 * callbacks.
 */
package com.calvelin.doubledate.cache.base;

/**
 * A synchronous tier of a cache (memory or disk). Each method returns the value read, written or
 * removed, or null.
 */
public interface LocalStore<T> {

    T get(String key);

    T put(String key, T object);

    T delete(String key);
}
