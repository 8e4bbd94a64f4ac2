/*
 * Ties home list scrolling to video playback. When scrolling stops, the visible video is played;
 * on every scroll, a video that has left the visible range is stopped.
 */
package com.calvelin.doubledate.activity;

import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {

    final HomeFragment fragment;

    HomeScrollListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if (scrollState == 0) {
            fragment.playVisibleVideo(view);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Both ends shift down by 2 and are clamped to 0 and to the last adapter index. For
        // example, visible rows 5 to 9 give first 3 and span 4.
        int firstVisible = view.getFirstVisiblePosition() - 2;

        if (firstVisible < 0) {
            firstVisible = 0;
        }

        int i = view.getLastVisiblePosition() - 2;

        if (i >= fragment.activityAdapter.getCount()) {
            i = fragment.activityAdapter.getCount() - 1;
        }

        fragment.videoPlayController.stopIfOutOfRange(firstVisible, i - firstVisible);

    }
}
