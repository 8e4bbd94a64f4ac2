/*
 * Fills one double row once its relation loads from the cache. The row's DoubleView gets the
 * relation. It also gets a profile click listener for user 1 and a RelationClickListener for user
 * 2.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;

class RelationLoadCallback implements DataCallback<Relation> {

    final DoubleListAdapter adapter;
    final DoubleViewHolder holder;

    RelationLoadCallback(DoubleListAdapter adapter, DoubleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Relation data) {

        // A null relation or a failed load leaves the row as it was, with no data and no user
        // listeners.
        if (data != null) {

            holder.doubleView.setData(data);

            holder.doubleView.setOnUser1clickListener(new RelationProfileClickListener(this, data));

            holder.doubleView.setOnUser2clickListener(new RelationClickListener(this, data));
        }
    }

    @Override
    public void onFailure(Exception exception) {

    }
}
