/*
 * Ends a pull-to-refresh. A non-empty id list replaces the adapter's items, with the footer marker
 * added, and the grid redraws. A null or empty list keeps the old items. Success and failure both
 * stop the refresh spinner.
 */
package com.calvelin.doubledate.activity;

import java.util.ArrayList;

import com.calvelin.doubledate.manager.ResultCallback;

class NewestUserRefreshCallback implements ResultCallback<ArrayList<String>> {
    final NewestUserRefreshListener listener;

    NewestUserRefreshCallback(NewestUserRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ArrayList<String> strings) {
        if (strings != null && strings.size() > 0) {
            listener.fragment.adapter.setItems(strings);
            listener.fragment.adapter.notifyDataSetChanged();
        }
        listener.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Object... errorMsg) {
        listener.refreshLayout.setRefreshing(false);
    }
}
