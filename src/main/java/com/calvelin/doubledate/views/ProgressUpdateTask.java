/*
 * Copies the playback position into the seek bar while the video plays.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.utils.MainHandler;

class ProgressUpdateTask implements Runnable {

    final DDVideoView owner;

    ProgressUpdateTask(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.showSeekBar) {
            owner.updateProgress();
            // Reposts itself every 33 ms, about 30 updates a second, and stops once playback is
            // paused or the seek bar is hidden.
            if (owner.stateObservable.isPlaying())
                MainHandler.get().postDelayed(this, 33);
        }
    }
}
