/*
 * Passes a relation loaded from the cache to a JoinListItemHolder's model view. Failures are
 * ignored, so the view keeps whatever data it showed before.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;

class RelationUpdateCallback implements DataCallback<Relation> {
    final JoinListItemHolder holder;

    RelationUpdateCallback(JoinListItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(Relation relation) {
        // ignore results for a join the holder no longer shows
        if (relation != null && this.holder.join != null
                && this.holder.join.doubleId != null
                && this.holder.join.doubleId.equals(relation.id))
            this.holder.modelView.setData(relation);
    }
}
