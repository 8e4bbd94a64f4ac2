/*
 * Treats the reported top padding as the main scroll offset, toggles floatingTopView as the offset
 * passes topView's bottom, and on each toggle refreshes the guide masks while scrollFlag is set.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.views.PaddingCallback;

/**
 * Shows the floating copy of the top area once the real one has scrolled out of sight, and
 * updates the guide masks to match.
 */
class MainScrollListener implements PaddingCallback {

    final RecommendActivityActivity activity;

    MainScrollListener(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaddingChanged(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // paddingTop is the scroll offset of the main scroll view.
        boolean floating = activity.topView != null && paddingTop >= activity.topView.getBottom();
        // Example: with topView's bottom at 300, offset 299 hides the copy and 300 shows it; a
        // null topView always hides it.
        int visibility = floating ? View.VISIBLE : View.GONE;
        // Only real changes set visibility, so masks are not refreshed on every scroll step.
        if (activity.floatingTopView.getVisibility() != visibility) {
            activity.floatingTopView.setVisibility(visibility);
            // Masks are only re-shown while the guide is still pending.
            if (activity.scrollFlag) {
                activity.updateMaskVisibility();
            }
        }
    }
}
