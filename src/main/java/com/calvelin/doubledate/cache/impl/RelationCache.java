/*
 * Relation cache made of memory, a JSON disk store named "double_cache", and a remote tier that
 * reads relations from the API.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.CacheStore;

public class RelationCache extends CacheStore<Relation> {

    public RelationCache() {
        super();
        setDiskStore(new DiskStore<Relation>(Relation.class, "double_cache"));
        setRemoteStore(new RelationRemoteSource(this));
    }
}
