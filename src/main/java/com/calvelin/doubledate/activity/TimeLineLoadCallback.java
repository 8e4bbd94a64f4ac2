/*
 * Handles a reply for the doubles timeline of FindNewDoubleActivity. It writes into the activity's
 * shared state: isLoading, the timeLines list, loadOffset for the next request and the list
 * adapter. The isLoadMore flag chosen at construction decides whether rows are replaced or
 * appended.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.adapter.FindNewDoubleAdapter;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;

/**
 * A page of the doubles timeline: a refresh replaces the rows, load-more appends them and moves
 * the next page start on.
 */
class TimeLineLoadCallback implements ResultCallback<ArrayList<TimeLineBean>> {

    final FindNewDoubleActivity activity;
    final boolean isLoadMore;

    TimeLineLoadCallback(FindNewDoubleActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(ArrayList<TimeLineBean> timeLines) {
        // Cleared before the finishing check, so the flag is reset on every reply, even for a
        // closing page.
        activity.isLoading = false;
        activity.refreshListView.k();
        if (activity.isFinishing()) {
            return;
        }
        // A refresh, or a first reply when no list exists yet, starts a new list; load-more keeps
        // the rows already shown.
        if (activity.timeLines == null || !isLoadMore) {
            activity.timeLines = new ArrayList<>();
        }
        if (timeLines != null) {
            activity.timeLines.addAll(timeLines);
            // The next page starts after the rows held: a refresh of 20 rows sets 20, and a
            // following load-more of 20 sets 40.
            activity.loadOffset = activity.timeLines.size();
        }
        // The adapter is built and attached to listView once; later replies hand it the list
        // through setData and notify the change.
        if (activity.listAdapter == null) {
            activity.listAdapter = new FindNewDoubleAdapter(activity, activity.timeLines);
            activity.listView.setAdapter(activity.listAdapter);
        } else {
            activity.listAdapter.setData(activity.timeLines);
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Object... error) {
        activity.isLoading = false;
        activity.refreshListView.k();
        // Only a failed load-more shows the no-more-data toast; a failed refresh fails silently.
        if (isLoadMore && !activity.isFinishing()) {
            ToastUtils.showToast(activity, "没有更多数据", Toast.LENGTH_SHORT);
        }
    }
}
