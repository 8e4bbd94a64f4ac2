/*
 * Generic two-outcome callback whose type parameter is the value type; SaveLocalCallback
 * implements it raw.
 */
package com.calvelin.doubledate.cache.base;

/**
 * Result of a cache or data load: onSuccess with the value (null when there is none), or onFailure.
 * The one callback type of the cache and data layers.
 */
public interface DataCallback<T> {

    void onSuccess(T data);

    void onFailure(Exception e);
}
