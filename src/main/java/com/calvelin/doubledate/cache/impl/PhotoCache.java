/*
 * Photo cache with a remote source and no disk store, so fetched photos are held only in memory.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.cache.CacheStore;

/**
 * Photos kept in memory (the cache database has no photo table); a missing photo is fetched by id.
 */
public class PhotoCache extends CacheStore<PhotoBean> {

    public PhotoCache() {
        super();
        setRemoteStore(new PhotoRemoteSource(this));
    }
}
