/*
 * When the like result is delivered, increments the HomeActivity's likeNum, caches the activity
 * again, and only then passes the result to the wrapped callback.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DDLog;

final class HomeLikeCallback extends SimpleRequest<Object> {

    final HomeActivity activity;

    HomeLikeCallback(ResultCallback callback, HomeActivity activity) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void deliverResult(Object obj) {
        DDLog.debug("demo_dev","clickLike:onResponse!");
        DDLog.debug("demo_dev","clickLike:write cache!");
        activity.likeNum += 1;
        // Caching before super.deliverResult means the callback can already read the new count
        // from the cache.
        CacheUtils.cacheHomeActivity(activity);
        super.deliverResult(obj);
    }
}
