/*
 * Opens a profile from a relation item. The click receives no view; it launches the profile for
 * the relation's userId1 through the parent callback's adapter activity, with the same fixed
 * argument 5.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.views.SimpleClickListener;

class RelationProfileClickListener implements SimpleClickListener {
    final RelationLoadCallback parent;
    final Relation relation;

    RelationProfileClickListener(RelationLoadCallback parent, Relation relation) {
        this.parent = parent;
        this.relation = relation;
    }

    @Override
    public void onClick() {
        PersonalProfileActivity.launchByUid(parent.adapter.activity, relation.userId1, 5);
    }
}
