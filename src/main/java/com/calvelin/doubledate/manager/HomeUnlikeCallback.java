/*
 * When the unlike result is delivered, decrements the HomeActivity's likeNum and caches the
 * activity again before the parent passes the result on.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.CacheUtils;

final class HomeUnlikeCallback extends SimpleRequest<Object> {

    final HomeActivity activity;

    HomeUnlikeCallback(ResultCallback callback, HomeActivity activity) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void deliverResult(Object obj) {
        activity.likeNum -= 1;
        CacheUtils.cacheHomeActivity(activity);
        super.deliverResult(obj);
    }
}
