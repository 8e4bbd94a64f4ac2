/*
 * Receives the first page of newest-user ids. When the list is non-empty, it becomes the adapter's
 * list, with the footer marker added, and the grid redraws. Null or empty results and failures
 * leave the grid unchanged.
 */
package com.calvelin.doubledate.activity;

import java.util.ArrayList;

import com.calvelin.doubledate.manager.ResultCallback;

class NewestUserListCallback implements ResultCallback<ArrayList<String>> {
    final NewestUserFragment fragment;

    NewestUserListCallback(NewestUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<String> strings) {
        if (strings != null && strings.size() > 0) {
            fragment.adapter.setItems(strings);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Object... errorMsg) {
    }
}
