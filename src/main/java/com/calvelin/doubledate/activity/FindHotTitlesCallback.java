/*
 * Finishes the activity-id request of FindChannelFragment, which runs alongside the photo-id
 * request handled by FindTitlesCallback. Each callback clears its own loading flag. Only whichever
 * finishes second calls updateChannelList and then k() on refreshList.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class FindHotTitlesCallback implements ResultCallback<ArrayList<String>> {
    final FindChannelFragment fragment;

    FindHotTitlesCallback(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(ArrayList<String> arrayList) {
        this.fragment.activitiesLoading = false;
        if (arrayList != null) {
            // The ids replace the previous list, while the offset accumulates. For example, an
            // offset of 20 plus 10 new ids gives 30.
            this.fragment.activityIds = arrayList;
            FindChannelFragment findChannelFragment = this.fragment;
            findChannelFragment.activityOffset = arrayList.size() + findChannelFragment.activityOffset;
        }
        // the list is refreshed once both requests have finished
        if (!this.fragment.photosLoading) {
            this.fragment.updateChannelList();
            this.fragment.refreshList.k();
        }
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
        // Failure still clears the flag, so the photo callback can finish the refresh if it
        // completes later.
        this.fragment.activitiesLoading = false;
        if (!this.fragment.photosLoading) {
            this.fragment.updateChannelList();
            this.fragment.refreshList.k();
        }
    }
}
