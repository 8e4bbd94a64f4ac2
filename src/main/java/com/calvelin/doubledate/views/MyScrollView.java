/*
 * A ScrollView that forwards every scroll position change, after the parent has handled it, to one
 * optional PaddingCallback as onPaddingChanged with the new and old x and y offsets.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private PaddingCallback scrollListener = null;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held: a new call replaces it, and null stops the forwarding.
     */
    public void setScrollViewListener(PaddingCallback scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onPaddingChanged(x, y, oldx, oldy);
        }
    }
}
