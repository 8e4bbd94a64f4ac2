/*
 * Attaches the owner's MediaPlayer to its surface once the surface exists, and logs each surface
 * lifecycle event.
 */
package com.calvelin.doubledate.views;

import android.util.Log;
import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {

    final DDVideoView owner;

    SurfaceCallback(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d("bingbing_surface", "surfaceCreated");
        if (owner.mediaPlayer != null) {
            try {
                // The player can draw only onto a created surface, so the display is bound here; a
                // failing setDisplay is printed and ignored.
                owner.mediaPlayer.setDisplay(owner.surfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("bingbing_surface", "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("bingbing_surface", "surfaceDestroyed");
    }
}
