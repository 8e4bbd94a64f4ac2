/*
 * Caches a non-null saved User before delivering it, so the cache already holds it when the
 * callback runs; null is delivered without caching.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

final class UserSaveCallback extends SimpleRequest<User> {

    UserSaveCallback(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected void deliverResult(User saveBack){
        if (saveBack != null) {
            CacheUtils.cacheUser(saveBack);
        }
        super.deliverResult(saveBack);
    }

}
