/*
 * Receives scroll-animation progress together with the target's vertical offset, and reports
 * whether it is enabled.
 */
package com.calvelin.doubledate.customview.animation.effect;

/**
 * Told the progress of a CallbackAnimator (0 to 1) and its target's vertical offset.
 */
public interface AnimationCallback {

    boolean isEnabled();

    void onProgress(float progress, float translationY);
}
