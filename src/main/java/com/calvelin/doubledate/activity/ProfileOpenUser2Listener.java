/*
 * Opens the personal profile of the relation's second user. It launches PersonalProfileActivity by
 * userId2 from the chat-details activity held by the parent callback, with 5 as the last argument.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.views.SimpleClickListener;

class ProfileOpenUser2Listener implements SimpleClickListener {
    final ChatDetailsRelationCallback parent;
    final Relation relation;

    ProfileOpenUser2Listener(ChatDetailsRelationCallback parent, Relation relation) {
        this.parent = parent;
        this.relation = relation;
    }

    @Override
    public void onClick() {
        PersonalProfileActivity.launchByUid(parent.activity, relation.userId2, 5);
    }
}
