/*
 * Long-lived chat service. On creation it arms a two-hour repeating alarm that restarts itself,
 * registers a priority receiver and chat SDK listeners that all hold this service, and sends
 * analytics events. New-message events from MessageEventListener become ordered broadcasts that
 * MessageReceiver handles, possibly calling showMessageNotification, while file downloads report
 * back through sendStatusChangedBroadcast. onStartCommand logs where each start came from and
 * re-arms the alarm; onDestroy removes the receiver and listeners.
 */
package com.calvelin.doubledate.service.backgroud;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.GroupChangeListener;
import com.calvelin.doubledate.ProcessUtils;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.analytics.record.ActiveEvent;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.NetworkUtils;

public class HxBackgroundService extends Service {

	/**
	 * Action of the package-only broadcast sent whenever a file download reports success, error or
	 * progress.
	 */
	public static final String ACTION_MESSAGE_STATUS_CHANGED = "action_message_status_changed";

	/**
	 * Listener objects are made once per service instance so onDestroy can remove exactly the ones
	 * onCreate registered.
	 */
	private BroadcastReceiver messageReceiver = new MessageReceiver(this);

	private EMConnectionListener connectionListener = new ConnectionStateListener(this);

	private GroupChangeListener groupChangeListener = new GroupChangeForwarder(this);

	private EMEventListener eventListener = new MessageEventListener(this);

	/**
	 * Key of the extra naming what started the service; the START_FROM_ constants below are the
	 * values this code puts under it.
	 */
	public static final String EXTRA_START_FROM = "extra_start_from";

	public static final String START_FROM_BIND = "start_from_bind";
	public static final String START_FROM_BOOT = "start_from_boot";
	public static final String START_FROM_RECEIVER = "start_from_receiver";
	public static final String START_FROM_ALARM = "start_from_alarm";

	/**
	 * 2 * 60 * 60 * 1000 = 7,200,000 ms, used both as the first delay and as the repeat interval
	 * of the alarm.
	 */
	public static final long TWO_HOURS_MS = 2 * 60 * 60 * 1000;

	/**
	 * A fixed request code makes every scheduleAlarm call address the same PendingIntent.
	 */
	public static final int REQUEST_CODE = 0;

	/**
	 * Copies the received broadcast's action into an "action" extra, which onStartCommand appends
	 * to the start source.
	 */
	public static void startFromReceiver(Context context, Intent intent) {
		Intent i = new Intent(context, HxBackgroundService.class);
		i.putExtra(EXTRA_START_FROM, START_FROM_RECEIVER);
		i.putExtra("action", intent.getAction());
		context.startService(i);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ProcessUtils.onBackgroundServiceCreated();
		scheduleAlarm();
		registerListeners();
		new UmengEvent("background_service_create").send();
		new ActiveEvent("").send();
	}

	private void registerListeners() {
		// Priority 1 makes this receiver see the ordered new-message broadcast before receivers at
		// the default priority of 0.
		IntentFilter intentFilter = new IntentFilter(ChatHelper.getNewMessageBroadcastAction2());
		intentFilter.setPriority(1);
		registerReceiver(messageReceiver, intentFilter);

		EMChatManager.getInstance().addConnectionListener(connectionListener);

		EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);

		// 通知sdk，UI已经初始化完毕，注册了相应的receiver和listener, 可以接受broadcast了
		EMChat.getInstance().setAppInited();

		// 设置新消息监听器
		EMChatManager.getInstance().registerEventListener(eventListener);
	}

	/**
	 * setPackage limits delivery to receivers in this app.
	 */
	final void sendStatusChangedBroadcast() {
		Intent intent = new Intent(ACTION_MESSAGE_STATUS_CHANGED);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// A new implementation object is returned per onBind call; it has no fields and forwards
		// every call to ChatFacade.
		return new HxBackgroundServiceImpl();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A START_STICKY service restarted by the system can receive a null intent, so the extras
		// are read only when one is present.
		if (intent != null) {
			String from = intent.getStringExtra(HxBackgroundService.EXTRA_START_FROM);
			if (!TextUtils.isEmpty(from)) {
				// For a receiver start the logged source becomes start_from_receiver, a colon,
				// then the broadcast action, as in start_from_receiver:some.ACTION.
				if (from.equals(START_FROM_RECEIVER)) {
					String action = intent.getStringExtra("action");
					from += ":" + action;
				}
				Log.d("tracer_service", from);
				new UmengEvent("background_service_start").addParam("from", from).send();
				if (from.equals(START_FROM_RECEIVER)) {
					new ActiveEvent("").send();
				} else {
					new ActiveEvent("").send();
				}
			}
		}

		// The alarm is re-armed on every start, whether or not the intent named a source.
		scheduleAlarm();

		// START_STICKY asks the system to recreate the service after its process is killed.
		return START_STICKY;
	}

	/**
	 * PendingIntents match on component and request code, so cancelling first and then setting
	 * replaces the single existing alarm rather than adding another. RTC does not wake the device;
	 * an alarm that falls due while asleep fires at the next wake-up.
	 */
	private void scheduleAlarm() {
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(getApplicationContext(), HxBackgroundService.class);
		i.putExtra(HxBackgroundService.EXTRA_START_FROM, HxBackgroundService.START_FROM_ALARM);
		PendingIntent p = PendingIntent.getService(getApplicationContext(), REQUEST_CODE, i, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(p);
		am.setRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + TWO_HOURS_MS,
				TWO_HOURS_MS, p);
	}

	/**
	 * Builds an auto-cancelling notification with the app icon, the current time and the message
	 * text, then fetches the sender from the user cache and gives NotificationUserCallback the
	 * message, text and builder to finish.
	 */
	final void showMessageNotification(EMMessage message) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(getApplicationInfo().icon);
		builder.setWhen(System.currentTimeMillis());
		builder.setAutoCancel(true);
		String s = NetworkUtils.getMessageText(message, this);
		String expression = getResources().getString(R.string.expression);
		if (message.getType() == EMMessage.Type.TXT) {
			// Each bracketed token of two or three characters is replaced by the expression
			// string: "hi[ab]!" becomes "hi", the expression, then "!", while "[a]" and "[abcd]"
			// stay as they are.
			s = s.replaceAll("\\[.{2,3}\\]", expression);
		}

		CacheManager.getInstance().getUserCache().fetch(message.getFrom(), new NotificationUserCallback(this, message, s, builder));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered; the exception is swallowed
		// so the listener removal below still runs.
		try {
			unregisterReceiver(messageReceiver);
		} catch (Exception ignored) {
		}
		// A recreated service registers its own listeners, so this one's go with it.
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
		EMChatManager.getInstance().unregisterEventListener(eventListener);
		new UmengEvent("background_service_destroy").send();
	}
}
