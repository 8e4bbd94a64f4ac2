/*
 * Finishes an asynchronous delete once the remote tier has answered, by dropping the local copies
 * and then choosing what to report to the caller.
 */
package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class RemoteDeleteCallback implements DataCallback {

    final AbstractCache cache;
    final String key;
    final DataCallback callback;

    RemoteDeleteCallback(final AbstractCache cache, final String key, final DataCallback callback) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    /**
     * The local copies are removed first. The caller then gets the remote answer if present, else
     * the removed local copy, else a CacheMissException, so a remote that answers null still
     * reports the copy that was held locally.
     */
    @Override
    public void onSuccess(Object object) {
        Object objLocal;
        try {
            objLocal = cache.removeCached(key);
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
