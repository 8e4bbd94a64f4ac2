/*
 * Sets a 1-pixel bottom offset on every blacklist row, whatever its position, leaving a thin gap
 * below each item; the stored activity is not used.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BlackListItemDecoration extends RecyclerView.ItemDecoration {
    final BlackListActivity activity;
    BlackListItemDecoration(BlackListActivity activity) { this.activity = activity; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }
}
