/*
 * Tracks the single home list video that is playing, keyed by list position, with -1 meaning none.
 * play stops any earlier video before starting a new one, and stop releases the view and resets
 * the position.
 */
package com.calvelin.doubledate.activity;

import android.media.MediaPlayer;

import com.calvelin.doubledate.views.DDVideoView;

class VideoPlaybackHelper {

    int playingPosition;

    private DDVideoView videoView;

    final HomeFragment fragment;

    VideoPlaybackHelper(final HomeFragment fragment) {
        this.fragment = fragment;

        this.playingPosition = -1;
    }

    final void stopIfOutOfRange(final int firstPosition, final int visibleCount) {
        // The range is inclusive at both ends; for example, first 3 and count 4 keep positions 3
        // to 7 playing and stop position 8.
        if (this.playingPosition >= 0 && (this.playingPosition < firstPosition || this.playingPosition > firstPosition + visibleCount)) {
            this.stop();
        }
    }

    final void play(final DDVideoView videoView, final int position, final String videoUrl) {
        // Playing the active position again is ignored, so a repeated scroll-idle call does not
        // restart the video.
        if (position == this.playingPosition) {
            return;
        }

        if (this.playingPosition >= 0) {
            this.stop();
        }

        this.videoView = videoView;

        this.playingPosition = position;

        // Each play gets a fresh MediaPlayer, which stop later releases through the video view.
        final MediaPlayer mediaPlayer = new MediaPlayer();

        this.videoView.setMediaPlayer(mediaPlayer);

        this.videoView.setPath(videoUrl);

        this.videoView.prepare();

        this.videoView.startObserving();
    }

    final void stop() {
        if (this.playingPosition >= 0) {
            this.videoView.release();

            this.videoView = null;

            this.playingPosition = -1;
        }
    }
}
