/*
 * Turns the header's scroll position into a progress from 0 to 1 for the activity's
 * headerBlurHelper; scroll state changes are ignored.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * Fades the blurred header mask in while the list header scrolls away.
 */
class StickyHeaderScrollListener implements AbsListView.OnScrollListener {

    final DoubleSpaceActivity activity;

    StickyHeaderScrollListener(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing happens until both the helper and the header view exist.
        if (activity.headerBlurHelper == null || activity.headerView == null) {
            return;
        }
        // Past the header row the mask is fully shown; within it the progress follows the offset.
        if (firstVisibleItem > 0) {
            activity.headerBlurHelper.setProgress(1f);
            return;
        }
        View first = view.getChildAt(0);
        int height = activity.headerView.getHeight();
        // With no child yet or an unmeasured header the progress is 0, which also avoids dividing
        // by zero.
        if (first == null || height <= 0) {
            activity.headerBlurHelper.setProgress(0f);
            return;
        }
        // Progress is how far the first row has scrolled up, divided by the header height: with a
        // 400 px header whose top is at -100, progress is 100 / 400 = 0.25.
        activity.headerBlurHelper.setProgress(-first.getTop() / (float) height);
    }
}
