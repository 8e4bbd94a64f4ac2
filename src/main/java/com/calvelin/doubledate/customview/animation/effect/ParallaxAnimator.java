/*
 * Moves the target view down with the scroll, stopping at the animator's distance, and records the
 * scroll as a fraction of that distance.
 */
package com.calvelin.doubledate.customview.animation.effect;

import com.calvelin.doubledate.customview.animation.BaseAnimator;

public class ParallaxAnimator extends BaseAnimator {

    private float progress;

    @Override
    protected void onInit() {

    }

    @Override
    protected void onStart() {

    }

    @Override
    public void setProgress(int scrollY) {
        getTarget().setTranslationY(Math.min(scrollY, getDistance()));
        // Progress is not capped: scrollY 300 over a distance of 200 gives 1.5, while translation
        // stops at 200.
        progress = toFraction(scrollY);
    }

    public float getProgress() {
        return progress;
    }

    private float toFraction(int scrollY) {
        // The cast keeps the division in floating point, so 50 over 200 gives 0.25 rather than 0.
        return (float)scrollY / getDistance();
    }
}
