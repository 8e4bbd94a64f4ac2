/*
 * Base holder for double-join rows. Binding a join asks the relation cache for its doubleId, and
 * the result arrives through the holder's RelationUpdateCallback, which fills the model view.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.views.DoubleView;

abstract class JoinListItemHolder extends
        ActivityJoinHolder<DoubleView, ActivityJoinBasic> {
    final JoinListAdapter adapter;
    /**
     * One callback per holder is reused for every bind. It checks the holder's current join, so a
     * late result for a row the holder no longer shows is dropped.
     */
    private DataCallback<Relation> relationCallback = new RelationUpdateCallback(
            this);

    JoinListItemHolder(JoinListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    protected void bindJoin(ActivityJoinBasic join) {
        CacheManager.getInstance().getRelationCache()
                .load(join.doubleId, relationCallback);
    }
}
