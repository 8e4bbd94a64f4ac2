/*
 * Scroll listener for the video grid that turns thumbnail loading on or off according to the
 * scroll state.
 */
package com.calvelin.doubledate.adapter;

import android.widget.AbsListView;

/**
 * Loads thumbnails only for the visible cells once the grid stops; while it moves, loading waits.
 */
class VideoScrollListener implements AbsListView.OnScrollListener {
    final ChooseVideoAdapter adapter;

    VideoScrollListener(ChooseVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, the adapter loads images for the cells now on screen. Any moving
        // state, whether a touch scroll or a fling, disables the loader so it does no work for
        // cells that are only passing by.
        if (scrollState == SCROLL_STATE_IDLE) {
            adapter.loadVisibleImages();
        } else {
            adapter.imageLoader.disable();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
