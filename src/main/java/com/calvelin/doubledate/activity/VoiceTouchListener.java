/*
 * Drives press-to-record on the voice button. Press starts recording when the network is available
 * and move is consumed. Release either clears the recording flag or stops recording, and any other
 * action, such as cancel, releases the wake lock and discards the recording.
 */
package com.calvelin.doubledate.activity;

import android.view.MotionEvent;
import android.view.View;

import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.NetworkUtils;

class VoiceTouchListener implements View.OnTouchListener {

    final RecordVoiceActivity activity;

    VoiceTouchListener(RecordVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean rst = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (NetworkUtils.isNetworkAvailable()) {
                    try {
                        activity.startRecording();
                        // Returning true on down keeps the move and up events coming; with no
                        // network or a failed start, false is returned and the rest of the gesture
                        // is not delivered here.
                        rst = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.resetRecording();
                        DDLog.debug("andy", "return false;");
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                rst = true;
                break;
            case MotionEvent.ACTION_UP:
                // When the flag is set, release only clears it and returns without calling
                // stopRecording.
                if (activity.recording) {
                    activity.recording = false;
                    rst = true;
                    break;
                }
                activity.stopRecording();
                rst = true;
                break;
            default:
                if (activity.wakeLock.isHeld()) {
                    activity.wakeLock.release();
                }
                if (activity.voiceRecorder != null) {
                    activity.voiceRecorder.discardRecording();
                }
                break;
        }
        return rst;
    }
}
