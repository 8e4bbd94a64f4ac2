/*
 * Forwards each size change of the layout to one optional listener, after the normal LinearLayout
 * handling. A screen can then react when its height shrinks or grows, for instance by scrolling.
 */
package com.calvelin.doubledate.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports its size changes, e.g. when the soft keyboard opens or closes.
 */
public class ResizeLinearLayout extends LinearLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * Only one listener is kept; setting another replaces it, and setting null turns reporting
     * off.
     */
    private OnSizeChangedListener onSizeChangedListener;

    public ResizeLinearLayout(Context context) {
        super(context);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first, so the view's own state is updated before the listener sees the new
        // size.
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
