/*
 * Moves the video view out of its layout into a full-window overlay added through the
 * WindowManager, in landscape with the system bars hidden, then re-prepares the player and marks
 * it playing 200 ms later through EnterFullScreenDelayTask. The parent and the view's child index
 * are stored on the owner so that ExitFullScreenTask can put the view back in the same place.
 */
package com.calvelin.doubledate.views;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.MainHandler;

class EnterFullScreenTask implements Runnable {

    final DDVideoView owner;

    EnterFullScreenTask(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // System UI visibility flags exist only from API 16, so older devices rely on the window
        // flags alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Parent and index are captured only on the first entry and reused afterwards;
        // savedVisibility holds the child index that ExitFullScreenTask reinserts at.
        if (owner.container == null) {
            owner.container = (ViewGroup) owner.getParent();
            owner.savedVisibility = owner.container.indexOfChild(owner);
        }
        // A view can have only one parent, so it must be removed from its layout before the
        // WindowManager can add it.
        owner.container.removeView(owner);
        owner.windowManager.addView(owner, params);
        owner.fullscreenButton.setImageResource(R.drawable.video_not_fullscreen);
        try {
            // A prepare failure is printed and ignored; the delayed task below still marks the
            // state playing.
            owner.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainHandler.get().postDelayed(new EnterFullScreenDelayTask(this), 200);
    }
}
