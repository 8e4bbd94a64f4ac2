/*
 * Receives a page of photo ids for a channel fragment and, together with the activity id callback,
 * decides when the combined list is rebuilt.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class ChannelFirstPageLoadCallback implements ResultCallback<ArrayList<String>> {
    final FindChannelFragment fragment;

    ChannelFirstPageLoadCallback(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<String> photoIds) {
        fragment.photosLoading = false;
        if (photoIds != null) {
            // The list is replaced, not appended, and the offset moves by its size: an offset of
            // 20 with 10 new ids becomes 30.
            fragment.photoIds = photoIds;
            fragment.photoOffset += photoIds.size();
        }
        // The list is refreshed once both requests have finished
        if (!fragment.activitiesLoading) {
            fragment.updateChannelList();
            fragment.refreshList.k();
        }
    }

    @Override
    public void onFailure(Object... objects) {
        // On failure the old ids and offset are kept.
        fragment.photosLoading = false;
        if (!fragment.activitiesLoading) {
            fragment.updateChannelList();
            fragment.refreshList.k();
        }
    }
}
