/*
 * Applies each animation frame's value as alpha to the video controls, touching only controls
 * whose show flag is set on the owner; the value is unboxed as a float, so the animator must
 * produce Float values.
 */
package com.calvelin.doubledate.views;

import android.animation.ValueAnimator;

class ControlsAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final DDVideoView owner;

    ControlsAlphaListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (owner.showPlayButton)
            owner.playButton.setAlpha(value);
        if (owner.showSeekBar)
            owner.seekBar.setAlpha(value);
        if (owner.showLeftTime)
            owner.leftTimeText.setAlpha(value);
        if (owner.showFullscreenButton)
            owner.fullscreenButton.setAlpha(value);
    }
}
