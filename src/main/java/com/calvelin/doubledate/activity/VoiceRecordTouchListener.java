/*
 * Drives press-to-talk voice recording on ChatActivity's record button. A press starts recording
 * while holding a wake lock and showing the recording overlay. Dragging above the button's top
 * edge switches the hint to release-to-cancel; releasing there discards the clip, while releasing
 * elsewhere stops recording and sends the file if its length is positive. Cancel and other actions
 * tidy up like a discard, and every path that ends a recording releases the wake lock.
 */
package com.calvelin.doubledate.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.VoicePlayClickListener;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class VoiceRecordTouchListener implements View.OnTouchListener {

    final ChatActivity chatActivity;

    VoiceRecordTouchListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                // Without external storage the press is refused with false, so the rest of this
                // gesture does not reach the listener.
                if (!NetworkUtils.isSdcardAvailable()) {
                    final String string = chatActivity.getResources().getString(R.string.Send_voice_need_sdcard_support);
                    ToastUtils.showToast(chatActivity, string, Toast.LENGTH_SHORT);
                    return false;
                }
                try {
                    v.setPressed(true);
                    chatActivity.wakeLock.acquire();
                    // Any voice clip being played is stopped first, so playback and recording
                    // don't overlap.
                    if (VoicePlayClickListener.isPlaying) {
                        VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                    }
                    chatActivity.recordingContainer.setVisibility(View.VISIBLE);
                    chatActivity.recordingHint.setText(chatActivity.getString(R.string.move_up_to_cancel));
                    chatActivity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    chatActivity.voiceRecorder.startRecording(null, chatActivity.toChatId, chatActivity.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    v.setPressed(false);
                    if (chatActivity.wakeLock.isHeld()) {
                        chatActivity.wakeLock.release();
                    }
                    if (chatActivity.voiceRecorder != null) {
                        chatActivity.voiceRecorder.discardRecording();
                    }
                    chatActivity.recordingContainer.setVisibility(View.GONE);
                    ToastUtils.showToast(chatActivity, R.string.recoding_fail, Toast.LENGTH_SHORT);
                    return false;
                }

                // Returning true claims the gesture, so the move and up events that follow reach
                // this listener.
                return true;
            case MotionEvent.ACTION_MOVE : {
                // Y is relative to the button, so a negative value means the finger is above its
                // top edge; for example, y = -12 shows the cancel hint and y = 30 restores the
                // normal one.
                if (event.getY() < 0) {
                    chatActivity.recordingHint.setText(chatActivity.getString(R.string.release_to_cancel));
                    chatActivity.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                } else {
                    chatActivity.recordingHint.setText(chatActivity.getString(R.string.move_up_to_cancel));
                    chatActivity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            }
            case MotionEvent.ACTION_UP :
                v.setPressed(false);
                chatActivity.recordingContainer.setVisibility(View.GONE);
                if (chatActivity.wakeLock.isHeld()) {
                    chatActivity.wakeLock.release();
                }
                // The same test as in the move case decides at release, so the last finger
                // position chooses between discarding and sending.
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    chatActivity.voiceRecorder.discardRecording();

                } else {
                    // stop recording and send voice file
                    String st1 = chatActivity.getResources().getString(R.string.Recording_without_permission);
                    String st2 = chatActivity.getResources().getString(R.string.The_recording_time_is_too_short);
                    String st3 = chatActivity.getResources().getString(R.string.send_failure_please);
                    try {
                        // stopRecoding returns the clip length: positive values are sent as the
                        // voice length string, -1011 shows st1, and 0 or any other negative value
                        // shows st2.
                        int length = chatActivity.voiceRecorder.stopRecoding();
                        if (length > 0) {
                            chatActivity.sendVoice(chatActivity.voiceRecorder.getVoiceFilePath(), chatActivity.voiceRecorder.getVoiceFileName(chatActivity.toChatId), Integer.toString(length), false);
                        } else if (length == -1011) {
                            ToastUtils.showToast(chatActivity.getApplicationContext(), st1, Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.showToast(chatActivity.getApplicationContext(), st2, Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(chatActivity, st3, Toast.LENGTH_SHORT);
                    }

                }
                return true;
            default :
                // Other actions, such as cancel, hide the overlay, release the wake lock and
                // discard the clip.
                chatActivity.recordingContainer.setVisibility(View.GONE);
                if (chatActivity.wakeLock.isHeld()) {
                    chatActivity.wakeLock.release();
                }
                if (chatActivity.voiceRecorder != null) {
                    chatActivity.voiceRecorder.discardRecording();
                }
                // Returning false here leaves the event to the view's own handling.
                return false;
        }
    }
}
