/*
 * Fills MyDoubleImpressionActivity's list from the loaded relation ids. It creates the adapter on
 * the first result, refreshes it on later ones, and then sizes the list with fitListHeight.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.adapter.DoubleImpressionAdapter;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * Ids of the user's doubles with impressions: shows them in the list, or the empty state when
 * there are none.
 */
class ImpressionLoadCallback implements ResultCallback<ArrayList<String>> {

    final MyDoubleImpressionActivity activity;

    ImpressionLoadCallback(MyDoubleImpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<String> relationIds) {
        // A reply that arrives after the screen has started finishing is ignored.
        if (activity.isFinishing()) {
            return;
        }
        if (relationIds == null || relationIds.isEmpty()) {
            activity.showEmptyState(true);
            return;
        }
        activity.showEmptyState(false);
        // The first result builds the adapter; a reload swaps in the new data and keeps the same
        // adapter on the list.
        if (activity.adapter == null) {
            activity.adapter = new DoubleImpressionAdapter(activity, relationIds);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.setData(relationIds);
            activity.adapter.notifyDataSetChanged();
        }
        activity.fitListHeight();
    }

    @Override
    public void onFailure(Object... error) {
        // A failure shows the empty state, just as an empty list does.
        if (!activity.isFinishing()) {
            activity.showEmptyState(true);
        }
    }
}
