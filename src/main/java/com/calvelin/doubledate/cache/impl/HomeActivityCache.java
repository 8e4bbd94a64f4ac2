/*
 * Activity cache with two tiers set at construction: a disk store on the home activity table and a
 * remote source that fetches activities by id.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.CacheStore;
import com.calvelin.doubledate.city.DatabaseHelper;

/**
 * Activities kept in the "homeactivity" JSON store; a missing activity is fetched by id
 * (activity/show). Lists and details the API returns are cached too (ModelUtils).
 */
public class HomeActivityCache extends CacheStore<HomeActivity> {

    public HomeActivityCache() {
        super();
        // HomeActivity.class tells the disk store which type to rebuild from the stored JSON.
        setDiskStore(new DiskStore<HomeActivity>(HomeActivity.class, DatabaseHelper.TABLE_HOME_ACTIVITY));
        setRemoteStore(new HomeActivityRemoteSource(this));
    }
}
