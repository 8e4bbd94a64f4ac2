/*
 * Adds a second progress value to the circular progress view, drawn as a filled wedge over the
 * parent's ring and arc. The wedge uses a fill-style copy of the parent's outer paint and the
 * parent's outer rectangle, which the parent's onDraw recomputes just before the wedge is drawn.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * <h1>环状设置进度视图</h1>
 */
public class CircleDoubleProgressView extends CircleProgressView {

    private float secondProgress;
    private Paint secondPaint;

    public CircleDoubleProgressView(Context context) {
        this(context, null);
    }

    public CircleDoubleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDoubleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come after super, because outerPaint is created by the parent's init; the copy
        // keeps its color and anti-aliasing but fills instead of stroking.
        secondPaint = new Paint(outerPaint);
        secondPaint.setStyle(Paint.Style.FILL);
    }

    public CircleDoubleProgressView(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        // This constructor delegates to the three-argument one so that secondPaint and the
        // parent's paints and rects are set up; defStyleRes is not applied.
        this(context, attrs, defStyleAttr);
    }

    public void setProgress2(float progress) {
        if (secondProgress != progress) {
            // Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
            progress = progress > 1 ? 1 : progress;
            secondProgress = progress < 0 ? 0 : progress;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wedge starts at the top (-90 degrees) and sweeps clockwise through the center; a
        // value of 0.25 covers a 90-degree quarter.
        canvas.drawArc(outerRect, -90, 360 * secondProgress, true, secondPaint);
    }
}
