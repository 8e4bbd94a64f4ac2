/*
 * Runs once the MediaPlayer is prepared: sizes the seek bar to the duration, sets the prepared
 * flag that the other listeners check, applies any pending seek, starts playback if it was already
 * requested and refreshes the progress display.
 */
package com.calvelin.doubledate.views;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final DDVideoView owner;

    PreparedListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("bingbing_prepared", "prepared");
        // getDuration is in milliseconds, so seek bar progress and seekTo positions share the same
        // units.
        owner.seekBar.setMax(owner.mediaPlayer.getDuration());
        owner.prepared = true;
        // A pending seek is made first; playback already requested starts here, otherwise
        // SeekCompleteListener resumes playback after the seek.
        if (owner.pendingSeekPosition > 0) {
            owner.mediaPlayer.seekTo(owner.pendingSeekPosition);
        }
        if (owner.stateObservable.isPlaying()) {
            owner.mediaPlayer.start();
            if (owner.coverImage.getVisibility() == View.VISIBLE)
                owner.coverImage.setVisibility(View.INVISIBLE);
        }
        // Draws the initial position even when playback has not been requested.
        owner.updateProgress();
    }
}
