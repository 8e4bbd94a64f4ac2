/*
 * Spaces grid cells by the parity of their adapter position. Every cell gets a 5dp top gap, and
 * the gap between neighbours is split as 2.5dp on the inner side of each.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.utils.DensityUtils;

class NewestUserItemDecoration extends RecyclerView.ItemDecoration {
    final NewestUserFragment fragment;

    NewestUserItemDecoration(NewestUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = fragment.recyclerView.getChildAdapterPosition(view);
        // Even positions, such as 0, get 2.5dp on the right; odd ones, such as 1, get 2.5dp on the
        // left.
        int left = position % 2 == 0 ? 0 : DensityUtils.dpToPx(2.5f);
        int right = position % 2 == 0 ? DensityUtils.dpToPx(2.5f) : 0;
        outRect.set(left, DensityUtils.dpToPx(5.0f), right, 0);
    }
}
