/*
 * Pauses and resumes the image grid's fetcher to follow the grid's scroll state.
 */
package com.calvelin.doubledate.activity;

import android.widget.AbsListView;

import com.calvelin.doubledate.video.util.NetworkUtil;

class ImageGridScrollListener implements AbsListView.OnScrollListener {

    final ImageGridFragment fragment;

    ImageGridScrollListener(final ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Pause image loading while the grid is flinging
        if (scrollState == 2) {
            if (!NetworkUtil.canLoadWhileFlinging()) {
                fragment.imageFetcher.setPauseWork(true);
            }
        } else {
            fragment.imageFetcher.setPauseWork(false);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {}
}
