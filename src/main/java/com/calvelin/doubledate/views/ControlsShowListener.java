/*
 * Completes a fade-in of the video controls by setting each enabled control VISIBLE when the
 * animation ends; the other callbacks are empty.
 */
package com.calvelin.doubledate.views;

import android.animation.Animator;
import android.view.View;

class ControlsShowListener implements Animator.AnimatorListener {

    final DDVideoView owner;

    ControlsShowListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.showPlayButton)
            owner.playButton.setVisibility(View.VISIBLE);
        if (owner.showSeekBar)
            owner.seekBar.setVisibility(View.VISIBLE);
        if (owner.showLeftTime)
            owner.leftTimeText.setVisibility(View.VISIBLE);
        if (owner.showFullscreenButton)
            owner.fullscreenButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
