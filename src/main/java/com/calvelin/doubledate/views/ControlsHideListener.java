/*
 * Finishes a fade-out of the video controls by making each enabled control INVISIBLE once the
 * animation ends; the start, cancel and repeat callbacks do nothing.
 */
package com.calvelin.doubledate.views;

import android.animation.Animator;
import android.view.View;

class ControlsHideListener implements Animator.AnimatorListener {

    final DDVideoView owner;

    ControlsHideListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.showPlayButton)
            owner.playButton.setVisibility(View.INVISIBLE);
        if (owner.showSeekBar)
            owner.seekBar.setVisibility(View.INVISIBLE);
        if (owner.showLeftTime)
            owner.leftTimeText.setVisibility(View.INVISIBLE);
        if (owner.showFullscreenButton)
            owner.fullscreenButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
