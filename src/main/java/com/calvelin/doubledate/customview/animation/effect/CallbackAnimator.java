/*
 * Adds an optional progress callback to the parallax translation. Subclasses supply the callback
 * by overriding createCallback, and it is active only when it is non-null and isEnabled reports
 * true at start. Each scroll update passes the progress through clamp with bounds 0 and 1, then
 * reports it together with the target's current translationY.
 */
package com.calvelin.doubledate.customview.animation.effect;

public class CallbackAnimator extends ParallaxAnimator {

    protected AnimationCallback callback;
    private float clampedProgress;
    private boolean active = false;

    @Override
    protected void onStart () {
        super.onStart();
        callback = createCallback();
        // isEnabled is read only here, so a callback enabled later stays silent until the next
        // start.
        active = callback != null && callback.isEnabled();
    }

    public AnimationCallback createCallback() {
        return null;
    }

    @Override
    public void setProgress(int scrollY) {
        super.setProgress(scrollY);
        // Reads the progress after super.setProgress has already moved the target and updated it.
        clampedProgress = clamp(getProgress(), 0.0F, 1.0F);
        if (active) {
            callback.onProgress(clampedProgress, getTarget().getTranslationY());
        }
    }

    public float getClampedProgress() {
        return clampedProgress;
    }
}
