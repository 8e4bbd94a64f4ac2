/*
 * Passes a partner picked in the contact drawer back to PrepareEnterChatGroupActivity, which then
 * submits the join.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relationuser.RelationUser;

/**
 * The partner picked in the drawer is the one the group chat is joined with.
 */
class ChatContactDrawerCallback implements ContactDrawerFragment.Callback {

    final PrepareEnterChatGroupActivity activity;
    final ContactDrawerFragment drawerFragment;

    ChatContactDrawerCallback(PrepareEnterChatGroupActivity activity, ContactDrawerFragment drawerFragment) {
        this.activity = activity;
        this.drawerFragment = drawerFragment;
    }

    @Override
    public void onContactSelected(RelationUser user) {
        activity.drawerView.close();
        // The partner is stored on the activity before submitJoin is called, so it is already in
        // place when the join is submitted.
        activity.relationUser = user;
        activity.submitJoin();
    }
}
