/*
 * Finishes an asynchronous put after the remote tier accepts it, and only then writes the value
 * given to put into memory and disk.
 */
package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class RemotePutCallback implements DataCallback {

    final AbstractCache cache;
    final String key;
    final Object value;
    final DataCallback callback;

    RemotePutCallback(final AbstractCache cache, final String key, final Object value, final DataCallback callback) {
        this.cache = cache;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    /**
     * putLocal stores the original value, not the remote answer. The shown remote sources answer
     * null, so the caller receives the memory copy, because MapStore.put returns the object it
     * stored.
     */
    @Override
    public void onSuccess(Object object) {
        Object objLocal;
        try {
            objLocal = cache.putLocal(key, value);
        } catch(Exception e) {
            CacheUtils.notifyException(callback, e);
            return;
        }

        if (cache.isPresent(object)) {
            CacheUtils.notifySuccess(callback, object);
        } else if (cache.isPresent(objLocal)) {
            CacheUtils.notifySuccess(callback, objLocal);
        } else {
            CacheUtils.notifyException(callback, new CacheMissException());
        }
    }

    @Override
    public void onFailure(Exception e) {
        CacheUtils.notifyException(callback, e);
    }
}
