/*
 * Draws a full ring and, inside it, a stroked arc that starts at the top and sweeps clockwise
 * through 360 times the progress value. Every constructor runs init, which takes the stroke
 * widths, color and initial progress from XML attributes and builds the paints and rectangles.
 * onDraw recomputes both rectangles from the current size and padding on every pass. The paints
 * and rectangles are protected so subclasses can draw with the same geometry.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.utils.DensityUtils;

/**
 * <h1>环状设置进度视图</h1>
 */
public class CircleProgressView extends View {

    protected float strokeWidth;
    protected float innerStrokeWidth;
    protected float progress;
    protected Paint outerPaint;
    protected Paint innerPaint;
    private float outerHalfStroke;
    private float innerInset;
    protected RectF outerRect;
    protected RectF arcRect;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs
                .CircleProgressView);
        // 外圈描边宽度，默认2dp
        strokeWidth = typedArray.getDimension(0, DensityUtils.dpToPx(2, context));
        // 内圈描边宽度，默认2dp
        innerStrokeWidth = typedArray.getDimension(2, DensityUtils.dpToPx(2, context));
        // 默认圆圈颜色白色
        int color = typedArray.getColor(1, Color.WHITE);
        // 初始进度
        progress = typedArray.getFloat(3, 0);
        // The inner paint is copied from this one, so it shares its color, anti-aliasing and
        // stroke style and then gets its own width.
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(color);
        outerPaint.setStrokeWidth(strokeWidth);
        outerPaint.setStyle(Paint.Style.STROKE);
        innerPaint = new Paint(outerPaint);
        innerPaint.setStrokeWidth(innerStrokeWidth);
        outerRect = new RectF();
        arcRect = new RectF();
        typedArray.recycle();
    }

    @TargetApi(21)
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Clamps to 0..1 and redraws only when the requested value differs from the stored one.
     */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            progress = progress > 1 ? 1 : progress;
            this.progress = progress < 0 ? 0 : progress;
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 外圈描边的一半
        outerHalfStroke = strokeWidth / 2;
        // With both strokes at 4px and a 100px view without padding, the outer rect runs 2 to 98
        // and its stroke covers 0 to 4. The inner rect starts at 2 + 2 + 1 = 5, so the inner
        // stroke covers 3 to 7 and overlaps the outer ring by one pixel because of the -1.
        innerInset = (innerStrokeWidth / 2) - 1;
        // 外圈的尺寸
        outerRect.left = getPaddingLeft() + outerHalfStroke;
        // Insetting by half the stroke keeps the outer stroke inside the padded bounds.
        outerRect.right = getWidth() - getPaddingRight() - outerHalfStroke;
        outerRect.top = getPaddingTop() + outerHalfStroke;
        outerRect.bottom = getHeight() - getPaddingBottom() - outerHalfStroke;
        // 内圈的尺寸
        arcRect.left = outerRect.left + outerHalfStroke + innerInset;
        // The inner rectangle is inset from the outer one by half the outer stroke plus the inner
        // inset on every side.
        arcRect.right = outerRect.right - outerHalfStroke - innerInset;
        arcRect.top = outerRect.top + outerHalfStroke + innerInset;
        arcRect.bottom = outerRect.bottom - outerHalfStroke - innerInset;
        // 画外层
        canvas.drawOval(outerRect, outerPaint);
        // 画内层进度
        canvas.drawArc(arcRect, -90, 360 * progress, false, innerPaint);
    }
}
