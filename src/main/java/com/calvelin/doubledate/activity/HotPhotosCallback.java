/*
 * Passes a page of photo ids to FindPhotoFragment.showPhotos along with the load-more flag fixed
 * at construction, so each instance serves one request.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;

/**
 * A page of the hot photos of the channel: replaces the feed, or appends to it when loading more.
 */
class HotPhotosCallback implements ResultCallback<ArrayList<String>> {

    final FindPhotoFragment fragment;
    final boolean isLoadMore;

    HotPhotosCallback(FindPhotoFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(ArrayList<String> ids) {
        fragment.showPhotos(ids, isLoadMore);
    }

    @Override
    public void onFailure(Object... error) {
        // A detached fragment has no activity, which leaves no context for a toast, so the failure
        // is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.refreshListView.k();
        // Only a failed load-more shows the no-more-data toast; a failed first load shows none.
        if (isLoadMore) {
            ToastUtils.showToast(fragment.getActivity(), "没有更多数据", Toast.LENGTH_SHORT);
        }
    }
}
