/*
 * Logs the player's what and extra error codes; returning false tells MediaPlayer the error was
 * not handled, so it goes on to call its completion listener.
 */
package com.calvelin.doubledate.views;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final DDVideoView owner;

    ErrorListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("bingbing_error", what + ":" + extra);
        return false;
    }
}
