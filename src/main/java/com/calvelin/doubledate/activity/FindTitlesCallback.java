/*
 * Finishes the photo-id request of FindChannelFragment, which runs alongside the activity-id
 * request handled by FindHotTitlesCallback. Each callback clears its own loading flag. Only
 * whichever finishes second calls updateChannelList and then k() on refreshList.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class FindTitlesCallback implements ResultCallback<ArrayList<String>> {
    final FindChannelFragment fragment;

    FindTitlesCallback(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(ArrayList<String> arrayList) {
        this.fragment.photosLoading = false;
        if (arrayList != null) {
            // The ids replace the previous list, while the offset accumulates. For example, an
            // offset of 0 plus 15 ids gives 15.
            this.fragment.photoIds = arrayList;
            FindChannelFragment findChannelFragment = this.fragment;
            findChannelFragment.photoOffset = arrayList.size() + findChannelFragment.photoOffset;
        }
        // the list is refreshed once both requests have finished
        if (!this.fragment.activitiesLoading) {
            this.fragment.updateChannelList();
            this.fragment.refreshList.k();
        }
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
        // Failure still clears the flag, so the activity callback can finish the refresh if it
        // completes later.
        this.fragment.photosLoading = false;
        if (!this.fragment.activitiesLoading) {
            this.fragment.updateChannelList();
            this.fragment.refreshList.k();
        }
    }
}
