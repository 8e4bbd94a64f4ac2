/*
 * When playback reaches the end, marks the video view paused through its state observable, but
 * only once the player has been prepared.
 */
package com.calvelin.doubledate.views;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final DDVideoView owner;

    CompletionListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (owner.prepared) {
            owner.stateObservable.markPaused();
        }
    }
}
