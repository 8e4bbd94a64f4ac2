/*
 * Base for the call screens. It holds the audio objects and call details that subclasses fill in,
 * and it gives them helpers to loop a ringing sound, to switch audio to or from the speaker, and
 * to record the finished call as a local text message. onCreate obtains the AudioManager that
 * every helper uses, so the helpers must run after it. saveCallMessage reads peerName, isIncoming,
 * callState, durationText and callMsgId, so a subclass sets these before calling it. onDestroy
 * releases the sound pool and stops any ringtone. It also restores normal audio mode, unmutes the
 * microphone and unregisters the call-state listener if one was set.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.calvelin.doubledate.R;

/**
 * 通话界面，基类
 */
public class CallActivity extends BaseActivity {

	protected EMCallStateChangeListener callStateListener;

	protected AudioManager audioManager;
	protected SoundPool soundPool;
	protected Ringtone ringtone;

	protected String durationText;
	protected String callMsgId;
	/**
	 * A call that never moves to another state keeps CANCED. saveCallMessage has no case for it,
	 * so it falls to the default cancelled text.
	 */
	protected CallingState callState = CallingState.CANCED;

	protected String peerName;
	protected boolean isIncoming;

	/**
	 * Id of a sound that a subclass loaded into soundPool; playSound passes it to play.
	 */
	protected int soundId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (soundPool != null) {
			soundPool.release();
		}
		if (ringtone != null && ringtone.isPlaying()) {
			ringtone.stop();
		}
		// Runs with no null check, so it relies on onCreate having assigned audioManager.
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setMicrophoneMute(false);

		if (callStateListener != null) {
			EMChatManager.getInstance().removeCallStateChangeListener(callStateListener);
		}
	}

	
	/**
	 * 播放提示音
	 */
	protected int playSound() {
		// Stays -1 when anything in the try throws, for example when soundPool was never created,
		// so callers can tell that no stream started.
		int streamID = -1;
		try {
			// 最大音量
			float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
			// 当前音量
			float volumnCurrent = audioManager.getStreamVolume(AudioManager.STREAM_RING);
			// 音量比例
			float volumnRatio = volumnCurrent / audioMaxVolumn;

			// Switches to ringtone mode with the speakerphone off before the sound starts.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(false);

			// Both channels at 0.3 volume, priority 1, loop -1 so it repeats until stopped, rate 1
			// for normal speed.
			streamID = soundPool.play(soundId, 0.3f, 0.3f, 1, -1, 1f);
		} catch (Exception e) {
		}

		return streamID;

	}

	/**
	 * 打开扬声器
	 */
	protected void enableSpeaker() {
		try {
			if (!audioManager.isSpeakerphoneOn()) {
				audioManager.setSpeakerphoneOn(true);
			}
			// The mode is set even when the speaker was already on. disableSpeaker sets the same
			// mode, so the two helpers differ only in the speakerphone flag.
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭扬声器
	 */
	protected void disableSpeaker() {

		try {
			if (audioManager != null) {

				if (audioManager.isSpeakerphoneOn()) {
					audioManager.setSpeakerphoneOn(false);
				}

				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存聊天记录
	 *
	 * @param callType
	 *            0：音频通话 1：视频通话
	 */
	protected void saveCallMessage(int callType) {
		final EMMessage message;
		// An outgoing call is stored as a sent message addressed to the peer; an incoming one as a
		// received message from the peer.
		if (!isIncoming) {// 打出去的电话
			message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			message.setReceipt(peerName);
		} else {// 打进来的电话
			message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
			message.setFrom(peerName);
		}
		
		String callDuraionText = getResources().getString(R.string.call_duration);
		String str1 = getResources().getString(R.string.Refused);
		String str2 = getResources().getString(R.string.The_other_party_has_refused_to);
		String str3 = getResources().getString(R.string.The_other_is_not_online);
		String str4 = getResources().getString(R.string.The_other_is_on_the_phone);
		String str5 = getResources().getString(R.string.The_other_party_did_not_answer);
		String str6 = getResources().getString(R.string.did_not_answer);
		String str7 = getResources().getString(R.string.Has_been_cancelled);
		
		TextMessageBody txtBody;
		// Picks the record text from the final call state. NORMAL joins the call_duration label
		// and durationText, and each other listed state uses its own fixed string.
		switch (callState){
		case NORMAL:
			txtBody = new TextMessageBody(callDuraionText + durationText);
			break;
		case REFUESD:
			txtBody = new TextMessageBody(str1);
			break;
		case BEREFUESD:
			txtBody = new TextMessageBody(str2);
			break;
		case OFFLINE:
			txtBody = new TextMessageBody(str3);
			break;
		case BUSY:
			txtBody = new TextMessageBody(str4);
			break;
		case NORESPONSE:
			txtBody = new TextMessageBody(str5);
			break;
		case UNANSWERED:
			txtBody = new TextMessageBody(str6);
			break;
		default:
			txtBody = new TextMessageBody(str7);
			break;
		}
		// Only 0 marks a voice call; any other value marks the message as a video call.
		if(callType == 0){
			message.setAttribute("is_voice_call", true);
		}else{
			message.setAttribute("is_video_call", true);
		}
		// 设置消息body
		message.addBody(txtBody);
		// Uses the id the subclass stored in callMsgId, so the saved record keeps that id.
		message.setMsgId(callMsgId);
		EMChatManager.getInstance().saveMessage(message,false);
		
	}
}
