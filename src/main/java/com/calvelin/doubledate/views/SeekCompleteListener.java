/*
 * After a seek finishes on a prepared player, resumes playback by marking the state playing,
 * unless it is already playing.
 */
package com.calvelin.doubledate.views;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final DDVideoView owner;

    SeekCompleteListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (!owner.stateObservable.isPlaying())
            if (owner.prepared)
                owner.stateObservable.markPlaying();
    }
}
