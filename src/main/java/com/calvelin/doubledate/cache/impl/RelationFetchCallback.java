/*
 * Adapts the API's ResultCallback for a relation to the cache's DataCallback; the relation,
 * possibly null, is forwarded as a success.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

class RelationFetchCallback implements ResultCallback<Relation> {

    final RelationRemoteSource source;
    final DataCallback callback;

    RelationFetchCallback(final RelationRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Relation relation) {
        CacheUtils.notifySuccess(callback, relation);
    }

    /**
     * API failure arguments go unchanged to CacheUtils.notifyError with the wrapped callback.
     */
    @Override
    public void onFailure(Object... args) {
        CacheUtils.notifyError(callback, args);
    }
}
