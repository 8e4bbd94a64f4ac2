/*
 * Plays one downloaded voice clip at a time on the voice-call stream. play() stops any clip still
 * marked as playing, prepares a MediaPlayer synchronously, sets in-call mode with the speaker on,
 * and registers a ProximitySensorListener so the sound follows how close the phone is. stop() is
 * called directly or from PlaybackCompletionListener when a clip ends. It releases the player,
 * unregisters the sensor listener, restores normal audio mode and broadcasts ACTION_VOICE_COMPLETE
 * with the clip's media id. ActivityInfoView.currentPlayingId follows the clip that is playing.
 */
package com.calvelin.doubledate.media;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.views.ActivityInfoView;

public class VoicePlayer {

    private static VoicePlayer instance;

    /**
     * Package-visible so PlaybackCompletionListener can release and clear it.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Decides whether play() must stop a previous clip first; stop() resets it.
     */
    private boolean playing;
    private RemoteFile currentFile;
    /**
     * Kept so stop() can unregister the sensor listener; cleared afterwards so a second stop()
     * skips that step.
     */
    private SensorManager proximitySensorManager;
    private SensorEventListener proximityListener;

    private VoicePlayer() {
    }

    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }

        return instance;
    }

    /**
     * Errors from stopping or releasing the player are ignored so the rest of the cleanup still
     * runs. The broadcast reads currentFile, which still holds the last clip played.
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
        }

        if (proximitySensorManager != null) {
            proximitySensorManager.unregisterListener(proximityListener);
            proximitySensorManager = null;
            proximityListener = null;
        }
        AudioManager audioManager = (AudioManager) DemoApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Undoes the in-call mode set by play().
        audioManager.setMode(AudioManager.MODE_NORMAL);

        Intent intent = new Intent(ACTION_VOICE_COMPLETE);
        intent.putExtra(EXTRA_MEDIA_ID, currentFile.remoteFile.id);
        LocalBroadcastManager.getInstance(DemoApplication.getInstance()).sendBroadcast(intent);

        ActivityInfoView.currentPlayingId = null;
        playing = false;
    }

    public RemoteFile getCurrentFile() {
        return currentFile;
    }

    /**
     * Does nothing unless the record reports its file as downloaded. Exceptions during setup are
     * logged and swallowed; currentFile and currentPlayingId change only after start() returns.
     */
    public void play(RemoteFile file) {
        if (file.checkDownloaded()) {
            if (playing) {
                this.stop();
            }

            AudioManager mAudioManager = (AudioManager) DemoApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file.localPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                // prepare() blocks until the player is ready, so start() can follow directly
                // without a preparation listener.
                mediaPlayer.prepare();
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
                mAudioManager.setSpeakerphoneOn(true);
                SensorManager sensorManager = (SensorManager) DemoApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
                // 获取距离感应器
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                // 监听距离感应器
                SensorEventListener myListener = new ProximitySensorListener(this, sensor, mAudioManager);
                sensorManager.registerListener(myListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                // Stored so stop() can unregister this listener even when a clip is stopped before
                // it ends.
                proximitySensorManager = sensorManager;
                proximityListener = myListener;
                // The completion listener gets the same manager and listener so it can unregister
                // them when the clip ends on its own.
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, sensorManager, myListener));

                playing = true;
                mediaPlayer.start();
                currentFile = file;

                ActivityInfoView.currentPlayingId = file.remoteFile.id;
            } catch (Exception e) {
                Log.d("player_audio", "error!");
            }

        }
    }

    /**
     * Extra key and broadcast action for the local completion intent that stop() sends.
     */
    public static final String EXTRA_MEDIA_ID = "extra_media_id";
    public static final String ACTION_VOICE_COMPLETE = "action_voice_complete";

}
