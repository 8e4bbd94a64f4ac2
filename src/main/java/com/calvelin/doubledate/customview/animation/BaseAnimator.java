/*
 * Base class for scroll-driven effects. init stores the target and the effect distance and then
 * calls the subclass's onInit, start calls onStart, and setProgress then receives each scroll
 * position. Subclasses read the stored values through getTarget and getDistance.
 */
package com.calvelin.doubledate.customview.animation;

import android.view.View;

/**
 * Moves a target view as a list scrolls. The animator is bound to its target and the scroll
 * distance over which the effect runs, then started, then fed each scroll position.
 */
public abstract class BaseAnimator {

    private View target;
    private int distance;

    public final void init(View target, int distance) {
        this.target = target;
        this.distance = distance;
        // onInit runs after both fields are set, so subclasses can already read them there.
        onInit();
    }

    public final void start() {
        onStart();
    }

    protected abstract void onInit();

    protected abstract void onStart();

    public abstract void setProgress(int scrollY);

    protected View getTarget() {
        return target;
    }

    protected int getDistance() {
        return distance;
    }

    /**
     * Keeps value within [min, max]; for example clamp(1.4f, 0f, 1f) is 1f and clamp(-3f, 0f, 1f)
     * is 0f.
     */
    protected static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
