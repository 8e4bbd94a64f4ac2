/*
 * User cache made of memory, a model-store disk tier, and a remote tier that reads user info from
 * the API.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheStore;

public class UserCache extends CacheStore<User> {

    public UserCache() {
        super();
        setDiskStore(new UserLocalStore(this));
        setRemoteStore(new UserRemoteSource(this));
    }
}
