// Stand-in replacement of the Easemob SDK class com.easemob.util.VoiceRecorder for this build.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records AMR voice into the user's voice folder; while recording, sends the handler the volume
 * (0 to 13) as message "what" ten times a second.
 */
public class VoiceRecorder {

    /** stopRecoding's answer when no usable file was recorded. */
    public static final int FILE_INVALID = -1011;

    private final Handler handler;
    private MediaRecorder recorder;
    private volatile boolean isRecording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toChatUsername, Context context) {
        file = null;
        try {
            if (recorder != null) {
                recorder.release();
            }
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            file = new File(PathUtil.getInstance().getVoicePath(), getVoiceFileName(toChatUsername));
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            isRecording = true;
            recorder.start();
        } catch (Exception e) {
            Log.e("voice", "recording failed: " + e);
        }
        startTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            public void run() {
                while (isRecording) {
                    try {
                        MediaRecorder current = recorder;
                        if (current != null) {
                            handler.sendEmptyMessage(current.getMaxAmplitude() * 13 / 0x7FFF);
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }).start();
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        return uid + new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date()) + ".amr";
    }

    public boolean isRecording() {
        return isRecording;
    }

    /** Stops and gives the length in seconds, or FILE_INVALID when nothing was recorded. */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        release();
        if (file == null || !file.isFile() || file.length() == 0) {
            if (file != null) {
                file.delete();
            }
            return FILE_INVALID;
        }
        return (int) (System.currentTimeMillis() - startTime) / 1000;
    }

    public void discardRecording() {
        if (recorder != null) {
            release();
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    private void release() {
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
    }
}
