/*
 * Reserves one pixel below each row through getItemOffsets and paints a line into that gap in
 * onDraw, spanning the list width inside its horizontal padding.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel gray line under every row except the last.
 */
class MoneyDetailItemDecoration extends RecyclerView.ItemDecoration {

    final MoneyDetailActivity activity;
    private final Paint paint = new Paint();

    MoneyDetailItemDecoration(MoneyDetailActivity activity) {
        this.activity = activity;
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, the last included, gets the one-pixel gap; only the drawing leaves one out.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops before the last attached child: with 8 rows on screen, lines go under
        // children 0 to 6.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
