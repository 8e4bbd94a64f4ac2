/*
 * Sizes the image grid's cells once the GridView has a width, then unregisters itself so the
 * sizing runs only once.
 */
package com.calvelin.doubledate.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.calvelin.doubledate.video.util.NetworkUtil;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageGridFragment fragment;

    final GridView gridView;

    GridLayoutListener(final ImageGridFragment fragment, final GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // Columns are fitted by thumb size plus spacing. For example, width 1000, size 100 and
        // spacing 4 give 9 columns, each 1000 / 9 - 4 = 107 pixels wide.
        final int numColumns = (int) Math.floor(gridView.getWidth() / (fragment.imageThumbSize + fragment.imageThumbSpacing));

        // Before layout the width is 0, which gives 0 columns; the listener then stays registered
        // and retries on the next layout pass.
        if (numColumns > 0) {
            final int columnWidth = gridView.getWidth() / numColumns - fragment.imageThumbSpacing;

            fragment.imageAdapter.setItemSize(columnWidth);

            if (NetworkUtil.isJellyBeanOrLater()) {
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
