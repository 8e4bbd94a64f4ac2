/*
 * Receives a page of activity ids for a channel fragment and, together with the photo id callback,
 * decides when the combined list is rebuilt.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class ChannelSecondPageLoadCallback implements ResultCallback<ArrayList<String>> {
    final FindChannelFragment fragment;

    ChannelSecondPageLoadCallback(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<String> activityIds) {
        fragment.activitiesLoading = false;
        if (activityIds != null) {
            // The ids are replaced, not appended, and the offset grows by the page size, for
            // example from 0 to 15 after 15 ids.
            fragment.activityIds = activityIds;
            fragment.activityOffset += activityIds.size();
        }
        // The list is refreshed once both requests have finished
        if (!fragment.photosLoading) {
            fragment.updateChannelList();
            fragment.refreshList.k();
        }
    }

    @Override
    public void onFailure(Object... objects) {
        // A failed request keeps the previous ids and offset.
        fragment.activitiesLoading = false;
        if (!fragment.photosLoading) {
            fragment.updateChannelList();
            fragment.refreshList.k();
        }
    }
}
