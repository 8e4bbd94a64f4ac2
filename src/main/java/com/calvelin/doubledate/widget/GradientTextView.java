/*
 * Sets a vertical LinearGradient as the text paint's shader and rebuilds it whenever the view's
 * size or scroll position changes, so the fade stays fixed to the visible window.
 */
package com.calvelin.doubledate.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text fades out towards its top and bottom edges, for a scrolling tip.
 */
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        updateShader();
    }

    private void updateShader() {
        int h = getHeight();
        // Before layout the height is 0, and no gradient is built until a real size arrives
        // through onSizeChanged.
        if (h == 0) {
            return;
        }
        int color = getCurrentTextColor();
        // The same colour with its alpha bits set to zero, so the fade keeps its hue.
        int clear = color & 0x00ffffff;
        // the shader is in content coordinates, so it follows the scroll offset
        float top = getScrollY();
        // Stops run from clear to full colour between 0 and 25 percent of the height, and from
        // full colour back to clear between 75 and 100 percent. With h=100 and scrollY=40, the
        // text is solid from y=65 to y=115.
        getPaint().setShader(new LinearGradient(0, top, 0, top + h,
                new int[]{clear, color, color, clear}, new float[]{0f, 0.25f, 0.75f, 1f}, Shader.TileMode.CLAMP));
        invalidate();
    }
}
