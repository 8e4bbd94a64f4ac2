/*
 * Takes the browse-users result. When it carries at least one user id, shows the list, hides the
 * empty view and installs a new BrowseUserAdapter over those ids.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.adapter.BrowseUserAdapter;
import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class BrowseUsersCallback implements ResultCallback<BrowseUsers> {
    final BrowseUsersActivity activity;
    final RecyclerView list;
    final View emptyView;

    BrowseUsersCallback(BrowseUsersActivity activity, RecyclerView list, View emptyView) {
        this.activity = activity;
        this.list = list;
        this.emptyView = emptyView;
    }

    @Override
    public void onSuccess(BrowseUsers result) {
        if (result != null) {
            ArrayList<String> users = result.users;
            // A null result or a null or empty list changes nothing; the empty view is only ever
            // hidden here, never shown.
            if (users != null && users.size() > 0) {
                list.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Each result gets a fresh adapter that replaces any earlier one.
                BrowseUserAdapter adapter = new BrowseUserAdapter(activity, users);
                list.setAdapter(adapter);
            }
        }
    }

    /**
     * Failures are ignored and the views stay as they are.
     */
    @Override
    public void onFailure(Object... errors) { }
}
