/*
 * Sits between a remote load and its caller. A present value is written into the cache's local
 * tiers under key, and a missing one removes the local entry. Only after that local step is the
 * wrapped callback told the outcome.
 */
package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.CacheUtils;

// Stores a remotely loaded value locally, or clears the local copy when the remote has none.
class SaveLocalCallback implements DataCallback {

    /**
     * The cache whose isPresent, putLocal and removeCached decide and perform the local update.
     */
    final AbstractCache cache;
    final String key;
    final DataCallback callback;

    SaveLocalCallback(final AbstractCache cache, final String key, final DataCallback callback) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        // The callback hears of success only after the local write finishes, so a read right after
        // it sees the value.
        if (cache.isPresent(object)) {
            try {
                // If the local write throws, the whole load is reported as failed, even though the
                // remote value was obtained, and the value is not passed on.
                cache.putLocal(key, object);
            } catch(Exception e) {
                CacheUtils.notifyException(callback, e);
                return;
            }
            CacheUtils.notifySuccess(callback, object);
        }
        else {
            try {
                // A null remote result also wipes the stale local copies before the miss is
                // reported.
                cache.removeCached(key);
            } catch(Exception e) {
                CacheUtils.notifyException(callback, e);
                return;
            }
            // After the removal, the caller gets a CacheMissException rather than success with
            // null.
            CacheUtils.notifyException(callback, new CacheMissException());
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A remote failure leaves the local tiers untouched, so existing local copies stay.
        CacheUtils.notifyException(callback, e);
    }
}
