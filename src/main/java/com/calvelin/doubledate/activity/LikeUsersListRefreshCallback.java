/*
 * Same handling as LikeUsersListCallback, used for refreshes. A non-null BrowseUsers with a
 * non-null id list gets a new PartnerAdapter set on the RecyclerView. A null result, a null list
 * or a failure leaves the list as it was.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.adapter.PartnerAdapter;
import com.calvelin.doubledate.beans.browse.BrowseUsers;

import java.util.ArrayList;

class LikeUsersListRefreshCallback implements com.calvelin.doubledate.manager.ResultCallback<BrowseUsers> {
    final LikeUsersActivity activity;
    final RecyclerView recyclerView;

    LikeUsersListRefreshCallback(LikeUsersActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSuccess(BrowseUsers data) {
        if (data != null) {
            ArrayList<String> userId = data.users;
            if (userId != null) {
                // The old adapter is replaced, not updated, so earlier ids are dropped rather than
                // merged.
                PartnerAdapter adapter = new PartnerAdapter(activity, userId);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Object... params) {

    }
}
