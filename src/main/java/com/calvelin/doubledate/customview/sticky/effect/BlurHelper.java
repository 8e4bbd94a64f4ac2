/*
 * Ties a mask view's alpha to a scroll progress value, scaled by a maximum alpha chosen at bind
 * time.
 */
package com.calvelin.doubledate.customview.sticky.effect;

import android.view.View;

/**
 * Fades a mask (e.g. a blurred copy of a header picture) in as the header scrolls away: at
 * progress 0 the mask is invisible, at progress 1 it has the bound maximum alpha.
 */
public class BlurHelper {

    private View mask;
    private float maxAlpha;

    public void bind(View mask, float maxAlpha) {
        this.mask = mask;
        this.maxAlpha = maxAlpha;
        // Binding resets the mask to fully transparent.
        setProgress(0f);
    }

    public void setProgress(float progress) {
        if (mask != null) {
            // Progress is clamped to [0, 1]: with maxAlpha 0.8, progress 0.5 gives alpha 0.4 and
            // progress 1.3 gives 0.8. Calls before bind do nothing.
            mask.setAlpha(maxAlpha * Math.max(0f, Math.min(1f, progress)));
        }
    }
}
