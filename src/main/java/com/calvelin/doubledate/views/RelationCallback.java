/*
 * Binds the two users of a loaded Relation to the owning DoubleView; a null relation and a failed
 * load are ignored, so earlier bindings stay.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.base.DataCallback;

class RelationCallback implements DataCallback<Relation> {

    final DoubleView owner;

    RelationCallback(DoubleView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Relation relation) {
        if (relation != null) {
            owner.bindUsers(relation.user1(), relation.user2());
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
