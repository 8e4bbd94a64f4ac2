/*
 * Applies a page of the official activity load to HomeFragment: it updates fragment.activities,
 * creates or refreshes activityAdapter, and on success and failure alike calls
 * refreshListView.k(). After success it also posts a PlayVisibleVideoRunnable built from this
 * callback; after failure it builds a FailureNotice from the error values. The append flag fixed
 * at construction decides between adding to and replacing the list.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.adapter.HomeOfficialActivityAdapter;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.ArrayList;

/**
 * Applies a page of official activities, replacing or appending, then refreshes the list.
 */
class OfficialActivitiesPageCallback implements ResultCallback<ArrayList<OfficialActivity>> {

    final HomeFragment fragment;

    final boolean append;

    OfficialActivitiesPageCallback(final HomeFragment fragment, final boolean append) {
        this.fragment = fragment;

        this.append = append;
    }

    @Override
    public void onSuccess(final ArrayList<OfficialActivity> officialActivities) {
        // An empty or null page keeps the current data but still ends the refresh.
        if (officialActivities != null && officialActivities.size() > 0) {
            // A missing list is created so the first appended page has somewhere to go.
            if (fragment.activities == null) {
                fragment.activities = new ArrayList<OfficialActivity>();
            }

            // Example: 10 items plus an appended page of 10 give 20; a replacing page of 10 gives
            // 10.
            if (append) {
                fragment.activities.addAll(officialActivities);
            } else {
                // Replacing keeps the response list object itself as fragment.activities.
                fragment.activities = officialActivities;
            }

            if (fragment.activityAdapter != null) {
                // The adapter is handed the list again, since a replacing page makes
                // fragment.activities a different object.
                fragment.activityAdapter.setActivities(fragment.activities);

                fragment.activityAdapter.notifyDataSetChanged();
            } else {
                // The adapter is created on the first successful load.
                fragment.activityAdapter = new HomeOfficialActivityAdapter(fragment.getActivity(), fragment.activities);

                // Setting the adapter only here means an empty first page leaves the list view
                // without one.
                fragment.listView.setAdapter(fragment.activityAdapter);
            }
        }

        // Ends the pull-to-refresh animation on success and failure alike.
        fragment.refreshListView.k();

        // The 200 ms delay lets the list lay out before the visible video is chosen.
        MainHandler.getHandler().postDelayed(new PlayVisibleVideoRunnable(this), 200L);
    }

    @Override
    public void onFailure(final Object... o) {
        // The handler is built only for its constructor's side effects on the error payload.
        new FailureNotice(this, o);

        // The list data is left untouched on failure.
        fragment.refreshListView.k();
    }
}
