/*
 * When voice playback finishes, releases the click listener's media player and clears the
 * reference to it. It then unregisters the sensor listener and calls the click listener's
 * stopPlayVoice.
 */
package com.calvelin.doubledate.adapter;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.Log;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

    final VoicePlayClickListener listener;
    final SensorManager sensorManager;
    final SensorEventListener sensorListener;

    VoicePlayCompletionListener(VoicePlayClickListener listener,
                                SensorManager sensorManager, SensorEventListener sensorListener) {
        this.listener = listener;
        this.sensorManager = sensorManager;
        this.sensorListener = sensorListener;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            Log.d("bingbing_audio", "onCompletion");
            // The steps run in order inside one try. An exception in any step skips the steps
            // after it and is swallowed.
            listener.mediaPlayer.release();
            listener.mediaPlayer = null;
            sensorManager.unregisterListener(sensorListener);
            listener.stopPlayVoice();
        } catch (Exception localException) {
        }
    }
}
