/*
 * Switches voice playback between loudspeaker and earpiece as the proximity sensor reports far or
 * near, so holding the phone to the ear moves the sound to the earpiece.
 */
package com.calvelin.doubledate.media;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

class ProximitySensorListener implements SensorEventListener {

    final VoicePlayer player;
    final Sensor sensor;
    final AudioManager audioManager;
    /**
     * Tracks the current route, so the audio manager is called only when the route changes; it
     * starts false because play() begins on the speaker.
     */
    boolean earpieceMode;

    ProximitySensorListener(VoicePlayer player, Sensor sensor, AudioManager audioManager) {
        this.player = player;
        this.sensor = sensor;
        this.audioManager = audioManager;
        this.earpieceMode = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first value is the distance; a reading at or above the sensor's maximum range counts
        // as far. For example, with a maximum of 5.0, a reading of 5.0 turns the speaker on and a
        // reading of 0.0 turns it off.
        float distance = event.values[0];

        try {
            if (distance >= sensor.getMaximumRange()) {
                if (earpieceMode) {
                    earpieceMode = false;
                    // 把声音设定成Speaker播放
                    // 记得加权限<uses-permission
                    // android:name="android.permission.MODIFY_AUDIO_SETTINGS"
                    // />
                    audioManager.setSpeakerphoneOn(true);
                }
            } else {
                if (!earpieceMode) {
                    earpieceMode = true;
                    // 把声音设定成Earpiece（听筒）出来
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        } catch (Exception e) {

        }
    }

}
