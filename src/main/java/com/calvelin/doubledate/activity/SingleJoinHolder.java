/*
 * Holder for a join made by one user. bindJoin asks the user cache to load the joiner by userId,
 * and SingleJoinUserListener fills the UserView when the data arrives.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.views.UserView;

/**
 * 单人进来呢
 */
abstract class SingleJoinHolder extends ActivityJoinHolder<UserView, ActivitySingleJoin> {
    final JoinListAdapter host;
    /**
     * One listener per holder, reused on every bind. It compares ids against the current join, so
     * a late result for an earlier join is dropped.
     */
    private DataCallback<User> userListener = new SingleJoinUserListener(this);

    SingleJoinHolder(JoinListAdapter adapter) {
        super(adapter);
        host = adapter;
    }

    @Override
    protected void bindJoin(ActivitySingleJoin join) {
        CacheManager.getInstance().getUserCache().load(join.userId, userListener);
    }
}
