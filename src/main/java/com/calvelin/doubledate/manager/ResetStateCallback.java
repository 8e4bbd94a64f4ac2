/*
 * While converting a response, stores null under the current user's id in the user cache, then
 * returns the parent's conversion unchanged.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.cache.CacheManager;

final class ResetStateCallback extends SimpleRequest<Object> {
    ResetStateCallback(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(Object response) {
        CacheManager.getInstance().getUserCache().put(DemoApplication.getCurrentUserId(), null);
        return super.convert(response);
    }
}
