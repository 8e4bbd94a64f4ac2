/*
 * Flips the shared play state on the owning video view; PlayStateObserver then starts or pauses
 * the MediaPlayer and swaps the button icon.
 */
package com.calvelin.doubledate.views;

import android.view.View;

/**
 * 播放暂停按钮点击事件监听器
 */
class PlayPauseClickListener implements View.OnClickListener {

    final DDVideoView owner;

    PlayPauseClickListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.stateObservable.isPlaying()) {
            owner.stateObservable.markPaused();
        } else {
            owner.stateObservable.markPlaying();
        }
    }
}
