/*
 * Remote tier that loads the current user's related users; put and delete never reach the server.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.cache.base.RemoteStore;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;

class RelationUserListRemoteSource implements RemoteStore<ArrayList<RelationUser>> {

    final RelationUserListCache owner;

    RelationUserListRemoteSource(RelationUserListCache owner) {
        this.owner = owner;
    }

    /**
     * The key is ignored. Every get requests the list for DemoApplication's current user id, so
     * get("contact_list") and get("other") both fetch the same list.
     */
    @Override
    public void get(String key, DataCallback<ArrayList<RelationUser>> callback) {
        String currentUserId = DemoApplication.getCurrentUserId();
        ApiRequestManager.fetchRelationUsers(currentUserId, new RelationUserListFetchCallback(this, callback));
    }

    /**
     * Success with null leaves the put or delete callback to report the local copy.
     */
    @Override
    public void put(String key, ArrayList<RelationUser> object, DataCallback<ArrayList<RelationUser>> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }

    @Override
    public void delete(String key, DataCallback<ArrayList<RelationUser>> callback) {
        CacheUtils.notifySuccess(callback, (Object) null);
    }
}
