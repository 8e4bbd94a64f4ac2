package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.utils.CacheUtils;

/**
 * Three-tier cache: memory, then disk, then a remote store reached through callbacks. Subclasses
 * supply each tier's primitive operations.
 */
public abstract class AbstractCache<T> implements RemoteStore<T> {

    protected abstract T getMemory(String key);
    protected abstract T getDisk(String key);
    protected abstract T putMemory(String key, T object);
    protected abstract T putDisk(String key, T object);
    protected abstract void getRemote(String key, DataCallback<T> callback);
    protected abstract void putRemote(String key, T object, DataCallback<T> callback);
    protected abstract T deleteMemory(String key);
    protected abstract T deleteDisk(String key);
    protected abstract void deleteRemote(String key, DataCallback<T> callback);

    /**
     * Absence is tested only as null, so a stored null counts as a miss on every tier.
     */
    protected boolean isPresent(T obj) {
        return obj != null;
    }

    // Serves from memory or disk first and falls back to the remote store.
    @Override
    public void get(String key, DataCallback<T> callback) {

        // Exceptions from the local tiers are swallowed, so a failing memory or disk read falls
        // through to the remote load instead of failing the call.
        T objLocal = null;
        try {
            objLocal = getCached(key);
        } catch(Exception e) {}

        if (isPresent(objLocal)) {
            CacheUtils.notifySuccess(callback, objLocal);
        } else {
            try {
                loadRemote(key, callback);
            } catch(Exception e){
                CacheUtils.notifyException(callback, e);
            }
        }
    }

    @Override
    public void put(String key, T object, DataCallback<T> callback) {
        // A null value is refused before any tier is touched, so null is never written as an
        // entry.
        if (!isPresent(object)) {
            CacheUtils.notifyException(callback, new CacheMissException());
            return;
        }
        try {
            // The remote write goes first; memory and disk are updated only in RemotePutCallback
            // after the remote reports success.
            putRemote(key, object, new RemotePutCallback(this, key, object, callback));
        } catch(Exception e) {
            CacheUtils.notifyException(callback, e);
        }
    }

    @Override
    public void delete(String key, DataCallback<T> callback) {
        try {
            // The remote delete goes first; local copies are cleared only after the remote reports
            // success.
            deleteRemote(key, new RemoteDeleteCallback(this, key, callback));
        } catch(Exception e) {
            CacheUtils.notifyException(callback, e);
        }
    }

    /**
     * Memory wins over disk. A disk hit is returned without being copied into memory, so the next
     * read goes to disk again.
     */
    public T getCached(final String key) {
        T objMemory = getMemory(key);
        if (isPresent(objMemory)) {
            return objMemory;
        } else {
            T objDisk = getDisk(key);
            return (isPresent(objDisk)) ? objDisk : null;
        }
    }

    public T putLocal(final String key, final T object) {
        // Both tiers are always written, and the memory result is preferred in the return value.
        T objMemory = putMemory(key, object);
        T objDisk = putDisk(key, object);
        if (isPresent(objMemory)) {
            return objMemory;
        } else {
            return isPresent(objDisk)? objDisk : null;
        }
    }

    public T removeCached(final String key) {
        // Both tiers are always cleared, even when memory already held the entry.
        T objMemory = deleteMemory(key);
        T objDisk = deleteDisk(key);

        if (isPresent(objMemory)) {
            return objMemory;
        } else {
            return isPresent(objDisk)? objDisk : null;
        }
    }

    public void loadRemote(final String key, final DataCallback<T> callback) {
        try {
            // SaveLocalCallback writes the remote result into memory and disk, or clears them when the
            // remote returns nothing.
            getRemote(key, new SaveLocalCallback(this, key, callback));
        } catch (Exception e) {
            CacheUtils.notifyException(callback, e);
        }
    }

    /**
     * Synchronous read of the local tiers; null on a miss (nothing is loaded).
     */
    public T get(String key) {
        return getCached(key);
    }

    /**
     * Synchronous write of the local tiers only; a null object removes the local copies, so the
     * next load goes to the remote store.
     */
    public T put(String key, T object) {
        if (!isPresent(object)) {
            return removeCached(key);
        }
        return putLocal(key, object);
    }

    /**
     * Asynchronous read: the local copy when there is one, else the remote one.
     */
    public void load(String key, DataCallback<T> callback) {
        get(key, callback);
    }

    /**
     * Asynchronous read that always asks the remote store and keeps its answer locally.
     */
    public void fetch(String key, DataCallback<T> callback) {
        loadRemote(key, callback);
    }
}
