/*
 * Wraps a ScrollView whose container holds a header frame first and the content second, and
 * stretches that header when the user pulls down at the top. A touch listener on the scroll view
 * feeds onPull, which grows the header at half the finger's speed up to MAX_STRETCH times
 * headerHeight; on up or cancel springBack animates it back. Pulls are ignored until
 * setHeaderLayoutParams gives a positive height.
 */
package com.calvelin.doubledate.widget.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view with a header picture (the zoom view) above its content. Pulling down while the
 * content is at the top stretches the header; on release it springs back.
 */
public class PullToZoomScrollViewEx extends LinearLayout {
    private static final float PULL_RESISTANCE = 2f;
    private static final float MAX_STRETCH = 1.5f;

    private final ScrollView scrollView;
    private final LinearLayout rootContainer;
    private final FrameLayout headerContainer;
    private int headerHeight;
    /**
     * -1 marks that no finger is being tracked; reset on up or cancel.
     */
    private float lastY = -1;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        headerContainer.setClipChildren(true);
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(rootContainer, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPull(event);
            }
        });
    }

    /**
     * Both getters return the same scroll view.
     */
    public View getPullRootView() {
        return scrollView;
    }

    public View getScrollView() {
        return scrollView;
    }

    public void setZoomView(View zoomView) {
        headerContainer.removeAllViews();
        if (zoomView != null) {
            headerContainer.addView(zoomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setScrollContentView(View contentView) {
        // Child 0 is always the header, so child 1 is the content being replaced.
        if (rootContainer.getChildCount() > 1) {
            rootContainer.removeViewAt(1);
        }
        if (contentView != null) {
            rootContainer.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        // A WRAP_CONTENT or MATCH_PARENT height is not positive, so it disables pulling in onPull.
        headerHeight = params.height;
        headerContainer.setLayoutParams(params);
    }

    private boolean onPull(MotionEvent event) {
        if (headerHeight <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Not consumed, so the scroll view still starts its own gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = event.getY();
                }
                float dy = (event.getY() - lastY) / PULL_RESISTANCE;
                lastY = event.getY();
                int current = headerContainer.getLayoutParams().height;
                // At the top, a pull down grows the header, and while it is stretched a push up
                // shrinks it before the content may scroll. Consuming the move keeps the scroll
                // view still meanwhile.
                if (scrollView.getScrollY() == 0 && (dy > 0 || current > headerHeight)) {
                    // Clamped to headerHeight..1.5 x headerHeight; e.g. base 400, current 580, dy
                    // 40 gives min(600, 620) = 600.
                    setHeaderHeight((int) Math.max(headerHeight, Math.min(headerHeight * MAX_STRETCH, current + dy)));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Returns false so the scroll view also sees the end of the gesture.
                springBack();
                return false;
            default:
                return false;
        }
    }

    private void springBack() {
        int current = headerContainer.getLayoutParams().height;
        // Nothing to undo when not stretched.
        if (current <= headerHeight) {
            return;
        }
        // 200 ms from the current height down to the base one, one layout per frame.
        ValueAnimator animator = ValueAnimator.ofInt(current, headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        // Setting the params again is what makes the new height take effect in layout.
        headerContainer.setLayoutParams(params);
    }
}
