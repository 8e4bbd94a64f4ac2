/*
 * Opens the profile for relation.userId2 when a relation item is clicked. The activity is reached
 * through the load callback's own adapter, since the field named adapter holds a
 * RelationLoadCallback.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.views.SimpleClickListener;

class RelationClickListener implements SimpleClickListener {
    final RelationLoadCallback adapter;
    final Relation relation;

    RelationClickListener(RelationLoadCallback adapter, Relation relation) {
        this.adapter = adapter;
        this.relation = relation;
    }

    @Override
    public void onClick() {
        PersonalProfileActivity.launchByUid(adapter.adapter.activity, relation.userId2, 5);
    }
}
