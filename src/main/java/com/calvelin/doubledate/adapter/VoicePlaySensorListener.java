/*
 * Switches the speakerphone on and off from sensor readings. nearEar remembers the last state, so
 * setSpeakerphoneOn is called only when a reading crosses the threshold.
 */
package com.calvelin.doubledate.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

class VoicePlaySensorListener implements SensorEventListener {

    final VoicePlayClickListener listener;
    final AudioManager audioManager;
    final Sensor sensor;
    boolean nearEar = false;

    VoicePlaySensorListener(VoicePlayClickListener listener, Sensor sensor, AudioManager audioManager) {
        this.listener = listener;
        this.sensor = sensor;
        this.audioManager = audioManager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is compared against the sensor's maximum range. With a range of 5.0, a reading
        // of 5.0 counts as far and 0.0 counts as near; repeated readings on the same side change
        // nothing.
        float v = event.values[0];
        try {
            // 贴近耳朵时关闭扬声器, 离开时重新打开
            if (v >= sensor.getMaximumRange()) {
                if (nearEar) {
                    nearEar = false;
                    audioManager.setSpeakerphoneOn(true);
                }
            } else {
                if (!nearEar) {
                    nearEar = true;
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        } catch (Exception localException) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
