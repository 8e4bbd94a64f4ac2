/*
 * Binds the tier hooks of AbstractCache to three pluggable stores (memory, disk and remote), each
 * called straight through with the same key. Subclasses swap in their own disk and remote tiers
 * from their constructors through the setters, after super() has installed the defaults.
 */
package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.LocalStore;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.cache.impl.MapStore;
import com.calvelin.doubledate.cache.impl.NullMemoryStore;
import com.calvelin.doubledate.cache.impl.NullRemoteSource;

public class CacheStore<T> extends AbstractCache<T> {

    /**
     * Defaults are a HashMap-backed memory tier, a disk tier that keeps nothing, and a remote tier
     * that fails every request, so a bare CacheStore works only as an in-memory map.
     */
    private LocalStore<T> memoryStore = new MapStore<>();
    private LocalStore<T> diskStore = new NullMemoryStore<>();
    private RemoteStore<T> remoteStore = new NullRemoteSource<>();

    public CacheStore() {}

    /**
     * Null arguments are ignored, so the three store fields are never null and the hooks below can
     * call them without checks.
     */
    public void setMemoryStore(final LocalStore<T> memoryStore) {
        if (memoryStore != null) {
            this.memoryStore = memoryStore;
        }
    }

    public void setDiskStore(final LocalStore<T> diskStore) {
        if (diskStore != null) {
            this.diskStore = diskStore;
        }
    }

    public void setRemoteStore(final RemoteStore<T> remoteStore) {
        if (remoteStore != null) {
            this.remoteStore = remoteStore;
        }
    }

    @Override
    protected T getMemory(String key) {
        return memoryStore.get(key);
    }

    @Override
    protected T getDisk(String key) {
        return diskStore.get(key);
    }

    @Override
    protected T putMemory(String key, T object) {
        return memoryStore.put(key, object);
    }

    @Override
    protected T putDisk(String key, T object) {
        return diskStore.put(key, object);
    }

    @Override
    protected T deleteMemory(String key) {
        return memoryStore.delete(key);
    }

    @Override
    protected T deleteDisk(String key) {
        return diskStore.delete(key);
    }

    @Override
    protected void getRemote(String key, DataCallback<T> callback) {
        remoteStore.get(key, callback);
    }

    @Override
    protected void putRemote(String key, T object, DataCallback<T> callback) {
        remoteStore.put(key, object, callback);
    }

    @Override
    protected void deleteRemote(String key, DataCallback<T> callback) {
        remoteStore.delete(key, callback);
    }
}
