/*
 * Adapts the API's photo ResultCallback to the cache's DataCallback, forwarding the photo on
 * success and the raw failure arguments on failure.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class PhotoFetchCallback implements ResultCallback<PhotoBean> {

    final PhotoRemoteSource source;
    final DataCallback callback;

    PhotoFetchCallback(final PhotoRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PhotoBean photoBean) {
        // A null photo becomes a miss in SaveLocalCallback and clears the local copies.
        CacheUtils.notifySuccess(callback, photoBean);
    }

    /**
     * Failure arguments are passed through unchanged for CacheUtils.notifyError to report to the
     * wrapped callback.
     */
    @Override
    public void onFailure(Object... args) {
        CacheUtils.notifyError(callback, args);
    }
}
