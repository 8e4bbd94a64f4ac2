/*
 * Plays a voice clip when clicked and animates an icon while it plays. It runs in one of two
 * modes. Message mode wraps a chat voice message; it needs the activity to be a ChatActivity,
 * whose playMsgId it sets and clears, and it acks and marks received messages. File mode plays a
 * local file path and also switches a separate control icon. The static isPlaying flag and
 * currentPlayListener are shared by every instance: a click while any clip plays stops that clip
 * instead of starting another. playVoice sets up the MediaPlayer, the in-call speaker mode, a
 * proximity sensor listener and a completion listener. stopPlayVoice undoes them.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {

	EMMessage message;
	VoiceMessageBody voiceBody;
	ImageView voiceIconView;

	ImageView iv_read_status;
	private ImageView iv_control;

	Activity activity;
	/**
	 * Static, so it reflects playback across all listeners, not just this one.
	 */
	public static boolean isPlaying = false;
	public static VoicePlayClickListener currentPlayListener = null;
	/**
	 * Created anew in each playVoice and released in stopPlayVoice.
	 */
	MediaPlayer mediaPlayer = null;
	private SensorManager sensorManager = null;
	private VoicePlaySensorListener sensorListener = null;
	BaseAdapter adapter;
	private EMMessage.ChatType chatType;
	private String localFilePath;

	private AnimationDrawable voiceAnimation = null;

	/**
	 * Message-mode constructor; the body is cast to VoiceMessageBody, so it must be a voice
	 * message.
	 */
	public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv_read_status, BaseAdapter adapter,
			Activity activity, String username) {
		this.message = message;
		voiceBody = (VoiceMessageBody) message.getBody();
		this.iv_read_status = iv_read_status;
		this.adapter = adapter;
		voiceIconView = v;
		this.activity = activity;
		chatType = message.getChatType();
		isMessageMode = true;
	}

	/**
	 * Field initializers run before constructor bodies, so the value passed to the file-mode
	 * constructor overrides this default.
	 */
	private boolean isMessageMode = true;

	/**
	 * Leaves message, voiceBody and adapter null; the message-mode branches dereference them, so
	 * these only work when this constructor gets isMessageMode false.
	 */
	public VoicePlayClickListener(Activity activity, String localFilePath, ImageView voiceIcon,
			ImageView playControl, boolean isMessageMode) {
		this.activity = activity;
		this.isMessageMode = isMessageMode;
		this.localFilePath = localFilePath;
		voiceIconView = voiceIcon;
		iv_control = playControl;
	}

	public void stopPlayVoice() {
		// voiceAnimation is only set in startAnimation, so this must be called on the instance
		// that started playing.
		voiceAnimation.stop();
		// 把其他的正在播放的结束
		if (isMessageMode) {
			if (message.direct == EMMessage.Direct.RECEIVE) {
				voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
			} else {
				voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
			}
		} else {
			iv_control.setImageResource(R.drawable.icon_voice_play);
			voiceIconView.setImageResource(R.drawable.icon_record_voice_2);
		}

		// Stop and release failures are swallowed so the sensor, audio mode and flags below are
		// still reset.
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		} catch (Exception e) {

		}
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorListener);
			sensorManager = null;
		}
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
		isPlaying = false;

		if (isMessageMode) {
            ((ChatActivity) activity).playMsgId = null;
			// Clearing playMsgId and refreshing the adapter lets the rows redraw in their idle
			// state.
			adapter.notifyDataSetChanged();
		}
	}

	public void playVoice(String filePath) {
		// A missing file returns silently before any state or flag is touched.
		if (!(new File(filePath).exists())) {
			return;
		}

		if (isMessageMode) {
			((ChatActivity) activity).playMsgId = message.getMsgId();
		}

		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(filePath);
			// The stream type is set before prepare, as MediaPlayer requires.
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			mediaPlayer.prepare();

			// 播放前设置使用扬声器播放
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			audioManager.setSpeakerphoneOn(true);

			SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			VoicePlaySensorListener listener = new VoicePlaySensorListener(this, sensor, audioManager);
			manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
			// Kept in fields so stopPlayVoice can unregister the same listener.
			sensorManager = manager;
			sensorListener = listener;

			mediaPlayer.setOnCompletionListener(new VoicePlayCompletionListener(this, manager, listener));

			// The shared flags are set before start, so a click arriving during playback stops
			// this instance.
			isPlaying = true;
			currentPlayListener = this;
			mediaPlayer.start();
			startAnimation();

			if (isMessageMode) {
				if (message.direct == EMMessage.Direct.RECEIVE) {
					// A read ack is sent once, and not for group chats; if sending throws, isAcked
					// is rolled back so a later play retries it.
					if (!message.isAcked) {
						message.isAcked = true;
						// 告知对方已读这跳语音
						if (chatType != EMMessage.ChatType.GroupChat)
							try {
								ChatFacade.getInstance().ackMessageRead2(message.getFrom(), message.getMsgId());
							} catch (Exception e) {
								message.isAcked = false;
							}
					}
					// The listened state is only written when the unread mark is present and
					// visible.
					if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
						// 隐藏自己未播放这条语音消息的标志
						iv_read_status.setVisibility(View.INVISIBLE);
						ChatHelper.setMessageListened2(message);
					}
				}
			}

		} catch (Exception e) {
			// A failure anywhere in setup is only logged; fields already assigned, such as
			// playMsgId, keep their new values.
			Log.d("voice_audio", "error!");
		}
	}

	private void startAnimation() {
		if (isMessageMode) {
			// 开始播放动画
			if (message.direct == EMMessage.Direct.RECEIVE) {
				voiceIconView.setImageResource(R.drawable.voice_from_icon);
			} else {
				voiceIconView.setImageResource(R.drawable.voice_to_icon);
			}
		} else {
			voiceIconView.setImageResource(R.drawable.record_voice_anim);
			iv_control.setImageResource(R.drawable.icon_voice_stop);
		}
		// The image resource set above must be an AnimationDrawable, or this cast throws.
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();
	}

	@Override
	public void onClick(View v) {
		String st1 = activity.getResources().getString(R.string.Is_download_voice_click_later);
		// Both branches stop the current clip, so a click during playback never starts a new one.
		if (isPlaying) {
			if (isMessageMode && ((ChatActivity) activity).playMsgId != null
					&& ((ChatActivity) activity).playMsgId.equals(message.getMsgId())) {
				currentPlayListener.stopPlayVoice();
			} else {
				currentPlayListener.stopPlayVoice();
			}
		} else if (isMessageMode) {
			// Sent messages are played straight from the local path, with no status check.
			if (message.direct == EMMessage.Direct.SEND) {
				// 本地音频
				playVoice(voiceBody.getLocalUrl());
				// 把自己未播放这条语音消息的标志去掉
			} else {
				// Received messages play only once downloaded; in progress only shows a toast, a
				// failed one also starts a VoicePlayTask, and any other status does nothing.
				if (message.status == EMMessage.Status.SUCCESS) {
					File file = new File(voiceBody.getLocalUrl());
					if (file.exists() && file.isFile()) {
						playVoice(voiceBody.getLocalUrl());
						// 把自己未播放这条语音消息的标志去掉
					} else {
						System.err.println("file not exist");
					}

				} else if (message.status == EMMessage.Status.INPROGRESS) {
					new String();
					ToastUtils.showToast(activity, st1, Toast.LENGTH_SHORT);
				} else if (message.status == EMMessage.Status.FAIL) {
					ToastUtils.showToast(activity, st1, Toast.LENGTH_SHORT);
					VoicePlayTask task = new VoicePlayTask(this);
					task.execute();
				}

			}
		} else {
			// File mode plays the path given to the constructor.
			playVoice(localFilePath);
		}
	}
}
