/*
 * Remote tier for relations in which only get reaches the server, passing the cache key to
 * fetchRelation.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

class RelationRemoteSource implements RemoteStore<Relation> {

    final RelationCache cache;

    RelationRemoteSource(final RelationCache cache) {
        this.cache = cache;
    }

    @Override
    public void get(String key, DataCallback<Relation> callback) {
        ApiRequestManager.fetchRelation(key, new RelationFetchCallback(this, callback));
    }

    /**
     * Put and delete answer success with null at once. The local tiers alone hold writes, and the
     * callbacks report the local copy.
     */
    @Override
    public void put(String key, Relation object, DataCallback<Relation> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<Relation> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
