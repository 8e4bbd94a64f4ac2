/*
 * Receives the loaded poke users, stores them on the activity and switches between showing the
 * list and the empty state.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.PokeUserBean;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class PokeUsersLoadCallback implements ResultCallback<ArrayList<PokeUserBean>> {
    final PokeUsersActivity activity;

    PokeUsersLoadCallback(PokeUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<PokeUserBean> users) {
        // The list is stored even when null or empty; the adapter then counts only the header.
        this.activity.pokeUsers = users;
        if(this.activity.pokeUsers != null && this.activity.pokeUsers.size() > 0) {
            // The adapter is refreshed only when there are rows to show. Failure and empty results
            // both take the empty path.
            this.activity.pokeAdapter.notifyDataSetChanged();
            PokeUsersActivity.showPokeList(this.activity, true);
        } else {
            PokeUsersActivity.showPokeList(this.activity, false);
        }

    }

    @Override
    public void onFailure(Object... args) {
        PokeUsersActivity.showPokeList(this.activity, false);
    }
}
