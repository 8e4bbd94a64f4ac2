/*
 * Mirrors the media player's buffering percentage onto the seek bar's secondary progress.
 */
package com.calvelin.doubledate.views;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final DDVideoView owner;

    BufferingListener(DDVideoView owner) {
        this.owner = owner;
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Scales percent onto the seek bar range: with a max of 60000 and 25 percent buffered,
        // 0.25 * 60000 gives 15000; float math keeps 25 / 100 from truncating to zero.
        int maxProgress = (int) (percent / 100.0f * owner.seekBar.getMax());
        owner.seekBar.setSecondaryProgress(maxProgress);
    }
}
