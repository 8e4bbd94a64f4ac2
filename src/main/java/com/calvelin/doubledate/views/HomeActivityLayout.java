/*
 * A LinearLayout subclass whose four constructors each pass their arguments unchanged to the
 * matching LinearLayout constructor, so it can be built from code or inflated from XML with or
 * without a default style.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HomeActivityLayout extends LinearLayout {

    public HomeActivityLayout(Context context) {
        super(context);
    }

    public HomeActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActivityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument superclass constructor exists only from API 21, so this constructor must
     * not be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeActivityLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void reset() {

    }

    public void setSize(int dx, int dy) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
