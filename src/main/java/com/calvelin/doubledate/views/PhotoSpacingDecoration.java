/*
 * Adds a horizontal gap of 5 dp to the left of every photo in the strip except the first.
 */
package com.calvelin.doubledate.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.utils.DensityUtils;

/**
 * A gap between the photos of the strip (none before the first).
 */
class PhotoSpacingDecoration extends RecyclerView.ItemDecoration {
    final UserPhotoRecommendView owner;

    PhotoSpacingDecoration(UserPhotoRecommendView owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap. A view being removed reports NO_POSITION (-1), and that also
        // fails this test.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = DensityUtils.dpToPx(5, owner.getContext());
        }
    }
}
