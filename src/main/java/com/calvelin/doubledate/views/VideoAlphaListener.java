/*
 * Fades a DDVideoView's controls together: each animation frame copies the animator's current
 * value as alpha onto every control whose show flag is set, and leaves hidden controls untouched.
 */
package com.calvelin.doubledate.views;

import android.animation.ValueAnimator;

class VideoAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final DDVideoView videoView;

    VideoAlphaListener(DDVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator, such as one built with ValueAnimator.ofFloat.
        float alpha = (float) animation.getAnimatedValue();
        if (videoView.showPlayButton)
            videoView.playButton.setAlpha(alpha);
        if (videoView.showSeekBar)
            videoView.seekBar.setAlpha(alpha);
        if (videoView.showLeftTime)
            videoView.leftTimeText.setAlpha(alpha);
        if (videoView.showFullscreenButton)
            videoView.fullscreenButton.setAlpha(alpha);
    }
}
