/*
 * Handles the end of a voice clip: it releases the player, stops the proximity listener, then lets
 * VoicePlayer.stop reset the audio mode and broadcast completion.
 */
package com.calvelin.doubledate.media;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.Log;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final VoicePlayer player;
    final SensorManager sensorManager;
    final SensorEventListener proximityListener;

    PlaybackCompletionListener(VoicePlayer player, SensorManager sensorManager, SensorEventListener proximityListener) {
        this.player = player;
        this.sensorManager = sensorManager;
        this.proximityListener = proximityListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            Log.d("player_audio", "onCompletion");
            // The player is cleared after release so that stop() skips its own stop and release;
            // any exception ends the cleanup quietly.
            player.mediaPlayer.release();
            player.mediaPlayer = null;
            sensorManager.unregisterListener(proximityListener);
            player.stop();
        } catch (Exception e) {

        }
    }
}
