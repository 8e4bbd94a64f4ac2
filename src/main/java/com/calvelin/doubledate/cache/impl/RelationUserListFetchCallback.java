/*
 * Adapts the API's ResultCallback for a list of related users to the cache's DataCallback.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;

class RelationUserListFetchCallback implements ResultCallback<ArrayList<RelationUser>> {

    final RelationUserListRemoteSource source;
    final DataCallback callback;

    RelationUserListFetchCallback(final RelationUserListRemoteSource source, final DataCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The list is forwarded as is; a null list reaches the cache callback as a null success.
     */
    @Override
    public void onSuccess(ArrayList<RelationUser> users) {
        CacheUtils.notifySuccess(callback, users);
    }

    /**
     * Failure arguments pass unchanged to CacheUtils.notifyError.
     */
    @Override
    public void onFailure(Object... args) {
        CacheUtils.notifyError(callback, args);
    }
}
