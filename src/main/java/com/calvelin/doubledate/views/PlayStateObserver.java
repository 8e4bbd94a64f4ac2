/*
 * Reacts to play state changes: true starts the prepared player, shows the pause icon, starts
 * progress updates and schedules the controls to hide; false pauses the player, shows the play
 * icon, stops progress updates and shows the controls.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.Observable;
import java.util.Observer;

class PlayStateObserver implements Observer {

    final DDVideoView owner;

    PlayStateObserver(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ((boolean) arg) {    //开始播放
            if (!owner.mediaPlayer.isPlaying()) {
                // Before preparation the start is skipped; PreparedListener starts playback once
                // it sees the playing flag set.
                if (owner.prepared)
                    owner.mediaPlayer.start();
            }
            owner.playButton.setImageResource(R.drawable.video_pause_btn);
            if (owner.showSeekBar)
                MainHandler.get().post(owner.progressRunnable);
            owner.scheduleHideControls();
            // The cover is hidden only after preparation; otherwise PreparedListener hides it when
            // playback starts.
            if (owner.coverImage.getVisibility() == View.VISIBLE && owner.prepared)
                owner.coverImage.setVisibility(View.INVISIBLE);
        } else {    //暂停播放
            if (owner.mediaPlayer.isPlaying()) {
                owner.mediaPlayer.pause();
            }
            owner.playButton.setImageResource(R.drawable.video_play_btn);
            // Removing the pending progressRunnable stops progress updates while paused.
            MainHandler.get().removeCallbacks(owner.progressRunnable);
            owner.showControls();
        }
    }
}
