/*
 * MyExtraInfo cache made of memory, a JSON disk store named "double_cache" (the same name
 * RelationCache uses), and a user-info API remote tier.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.MyExtraInfo;
import com.calvelin.doubledate.cache.CacheStore;

public class MyExtraInfoCache extends CacheStore<MyExtraInfo> {

    public MyExtraInfoCache() {
        super();
        setDiskStore(new DiskStore<MyExtraInfo>(MyExtraInfo.class, "double_cache"));
        setRemoteStore(new MyExtraInfoRemoteSource(this));
    }
}
