/*
 * Returns the video view from the fullscreen window to its saved parent, restores the fullscreen
 * icon, re-prepares the player and marks it playing after 200 ms.
 */
package com.calvelin.doubledate.views;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.MainHandler;

class ExitFullScreenTask implements Runnable {

    final DDVideoView owner;

    ExitFullScreenTask(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reinserts at the child index saved on entry, so container and savedVisibility must
        // already have been set by EnterFullScreenTask.
        owner.container.addView(owner, owner.savedVisibility);
        owner.fullscreenButton.setImageResource(R.drawable.video_fullscreen);
        try {
            owner.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainHandler.get().postDelayed(new ExitFullScreenDelayTask(this), 200);
    }
}
