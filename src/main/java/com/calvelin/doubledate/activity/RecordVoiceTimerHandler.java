/*
 * Advances the recording timer by 0.1 for each message it handles. At 60 it stops recording and
 * shows a toast about the 60-second limit.
 */
package com.calvelin.doubledate.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.ToastUtils;

class RecordVoiceTimerHandler extends Handler {
    final RecordVoiceActivity activity;

    RecordVoiceTimerHandler(RecordVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.progress += 0.1F;
        DDLog.debug("rowan", "录音中" + this.activity.progress);
        // At 0.1 per message, about 600 messages reach 60. The check repeats on every later
        // message while progress stays at or above 60.
        if(this.activity.progress >= 60.0F) {
            this.activity.stopRecording();
            ToastUtils.showToast(this.activity.getApplicationContext(), "语音邀请60秒就够啦", Toast.LENGTH_SHORT, 1);
            this.activity.recording = true;
        }

    }
}
