/*
 * Handles a new-user load for a NewbilityUserView by passing the users to its adapter and
 * switching between the user list and the empty placeholder.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * Fills the new-user strip, or shows its placeholder when there are none or the load failed.
 */
class RecommendUsersCallback implements ResultCallback<ArrayList<NewbilityUser>> {
    final NewbilityUserView owner;

    RecommendUsersCallback(NewbilityUserView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ArrayList<NewbilityUser> result) {
        // Computed from the list as received, so null and an empty list both count as empty.
        boolean empty = result == null || result.isEmpty();
        owner.adapter.setUsers(result);
        // The list and the placeholder are always set to opposite visibilities.
        owner.userList.setVisibility(empty ? View.GONE : View.VISIBLE);
        owner.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Object... error) {
        // The adapter's previous users are kept but hidden behind the placeholder.
        owner.userList.setVisibility(View.GONE);
        owner.emptyView.setVisibility(View.VISIBLE);
    }
}
