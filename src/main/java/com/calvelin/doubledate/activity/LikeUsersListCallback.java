/*
 * Receives a BrowseUsers result for LikeUsersActivity. A non-null result with a non-null id list
 * gets a new PartnerAdapter, which is set on the RecyclerView. A null result, a null list or a
 * failure leaves the list unchanged.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.adapter.PartnerAdapter;
import com.calvelin.doubledate.beans.browse.BrowseUsers;

import java.util.ArrayList;

class LikeUsersListCallback implements com.calvelin.doubledate.manager.ResultCallback<BrowseUsers> {
    final LikeUsersActivity activity;
    final RecyclerView recyclerView;

    LikeUsersListCallback(LikeUsersActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSuccess(BrowseUsers data) {
        if (data != null) {
            ArrayList<String> userId = data.users;
            if (userId != null) {
                // Each success replaces the previous adapter, so the list shows only the latest
                // ids, not an appended set.
                PartnerAdapter adapter = new PartnerAdapter(activity, userId);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Object... params) {

    }
}
