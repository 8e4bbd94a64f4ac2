/*
 * Result handler for a timeline load requested by DoubleTimeLineView. It writes into the static
 * DoubleTimeLineView.timeLines list, advances the owner's page counter, and creates or refreshes
 * the owner's list adapter. Whether the load succeeds or fails, it clears the owner's loading flag
 * and ends the pull-to-refresh animation.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.adapter.DoubleTimeLineAdapter;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a loaded page of the timeline into the list: a reload replaces the items, a next page is
 * appended. The page counter advances by the items received.
 */
class TimeLineLoadCallback implements ResultCallback<ArrayList<TimeLineBean>> {
    final DoubleTimeLineView owner;
    /**
     * true when this load fetched a next page to append, false for a reload.
     */
    final boolean addData;

    TimeLineLoadCallback(DoubleTimeLineView owner, boolean addData) {
        this.owner = owner;
        this.addData = addData;
    }

    @Override
    public void onSuccess(ArrayList<TimeLineBean> result) {
        // A null result is treated as an empty page, so the code below never has to check for
        // null.
        List<TimeLineBean> items = result == null ? new ArrayList<TimeLineBean>() : result;
        // timeLines is static and shared; if it is still null, even a next page starts a new list.
        if (!addData || DoubleTimeLineView.timeLines == null) {
            DoubleTimeLineView.timeLines = new ArrayList<>(items);
        } else {
            DoubleTimeLineView.timeLines.addAll(items);
        }
        // page counts items, not pages: a first load of 20 followed by a next page of 20 leaves
        // page at 40.
        owner.page += items.size();
        // The adapter is created on the first successful load and reused afterwards.
        if (owner.adapter == null) {
            owner.adapter = new DoubleTimeLineAdapter(owner.getContext(), DoubleTimeLineView.timeLines);
            owner.listView.setAdapter(owner.adapter);
        } else {
            owner.adapter.setData(DoubleTimeLineView.timeLines);
            owner.adapter.notifyDataSetChanged();
        }
        // Both success and failure reset loading and end the refresh animation, so another pull
        // can start.
        owner.loading = false;
        owner.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Object... error) {
        owner.loading = false;
        owner.refreshListView.onRefreshComplete();
    }
}
