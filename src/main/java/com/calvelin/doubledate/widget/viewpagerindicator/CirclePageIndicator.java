/*
 * Draws one outline circle per page of the bound ViewPager and a filled circle over the current
 * page. Attributes are read once in the constructor; the pager's scroll callbacks then set
 * currentPage and pageOffset and redraw, so without snap the filled circle slides between pages,
 * while with snap it moves only when a page is selected. Page events are passed on to one optional
 * listener.
 */
package com.calvelin.doubledate.widget.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.calvelin.doubledate.R;

import java.util.Arrays;

/**
 * A row of circles, one per page, the current one filled. Styled by the attributes centered,
 * fillColor, pageColor, strokeColor, strokeWidth, radius and snap, or by the theme's
 * vpiCirclePageIndicatorStyle.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private boolean centered;
    private boolean snap;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        int[] styleable = {R.attr.centered, R.attr.fillColor, R.attr.pageColor, R.attr.radius, R.attr.snap,
                R.attr.strokeColor, R.attr.strokeWidth};
        // obtainStyledAttributes needs the ids in ascending order, so the array is sorted and each
        // index is then found by binary search rather than by position.
        Arrays.sort(styleable);
        TypedArray a = context.obtainStyledAttributes(attrs, styleable, defStyle, 0);
        centered = a.getBoolean(Arrays.binarySearch(styleable, R.attr.centered),
                res.getBoolean(R.bool.default_circle_indicator_centered));
        snap = a.getBoolean(Arrays.binarySearch(styleable, R.attr.snap),
                res.getBoolean(R.bool.default_circle_indicator_snap));
        radius = a.getDimension(Arrays.binarySearch(styleable, R.attr.radius),
                res.getDimension(R.dimen.default_circle_indicator_radius));
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(a.getColor(Arrays.binarySearch(styleable, R.attr.pageColor),
                res.getColor(R.color.default_circle_indicator_page_color)));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(a.getColor(Arrays.binarySearch(styleable, R.attr.strokeColor),
                res.getColor(R.color.default_circle_indicator_stroke_color)));
        strokePaint.setStrokeWidth(a.getDimension(Arrays.binarySearch(styleable, R.attr.strokeWidth),
                res.getDimension(R.dimen.default_circle_indicator_stroke_width)));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(a.getColor(Arrays.binarySearch(styleable, R.attr.fillColor),
                res.getColor(R.color.default_circle_indicator_fill_color)));
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    private int getCount() {
        // Zero until a pager with an adapter is bound, which makes onDraw skip drawing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Centers sit 3 radii apart, leaving one radius between circles; cy leaves room for the
        // stroke.
        float spacing = radius * 3;
        float cy = getPaddingTop() + radius + strokePaint.getStrokeWidth();
        float left = getPaddingLeft() + radius;
        if (centered) {
            // Shifts the row to the middle of the padded width; e.g. width 100, no padding, radius
            // 4, three pages gives 4 + (100 - 36) / 2 + 2 = 38, so centers 38, 50, 62.
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2f + radius / 2f;
        }
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            // A fully transparent page color or zero stroke width skips that pass.
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, radius, pagePaint);
            }
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
        // Drawn last, over the page circles; e.g. page 1 with offset 0.5 puts it halfway between
        // the second and third circles.
        float current = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(left + current * spacing, cy, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Circle diameters plus one radius between each, plus padding and 1; e.g. three pages of
        // radius 4 give 24 + 8 + 1 = 33.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 2 * strokePaint.getStrokeWidth() + 1);
        // resolveSize lets an exact or at-most size from the parent win over this wish.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        // Detaches from the old pager so only one pager drives the indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            currentPage = viewPager.getCurrentItem();
        }
        // The page count may differ, so the size is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Set at once rather than waiting for the pager's callbacks.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called per frame while swiping; position is the page at the left and positionOffset its
        // fraction toward the next.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, onPageScrolled has already moved the fill.
        if (snap) {
            currentPage = position;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
