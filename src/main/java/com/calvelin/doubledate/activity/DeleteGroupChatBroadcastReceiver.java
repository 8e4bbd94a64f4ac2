/*
 * Schedules wake-up alarms aimed at this receiver and, when one fires, starts DeleteGroupChatTask
 * on BackgroundTask.EXECUTOR with the group id. scheduleRepeating fires now and then every
 * DemoApplication.groupChatTimeout milliseconds, scheduleOneTime fires once after that interval,
 * and cancelAlarm stops either. onReceive holds a partial wake lock while it shows a toast with
 * the current time and hands off the task.
 */
package com.calvelin.doubledate.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.video.util.BackgroundTask;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Alarm receiver that starts deleting a group chat when the alarm fires.
 */
public class DeleteGroupChatBroadcastReceiver extends BroadcastReceiver {
	public static final String ONE_TIME_EXTRA = "onetime";
	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// The lock is released as soon as the task is handed to the executor, so it covers
		// onReceive only, not the task itself.
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				"DeleteGroupChatBroadcastReceiver");
		wl.acquire();
		Bundle extras = intent.getExtras();
		StringBuilder msgStr = new StringBuilder();
		String gid = "";
		// Only a one-time alarm's GID is read; otherwise gid keeps its initial value when passed
		// to the task.
		if (extras != null && extras.getBoolean(ONE_TIME_EXTRA, Boolean.FALSE)) {
			// One time timer, scheduled by scheduleOneTime()
			msgStr.append("One time Timer : ");
			extras.getString("RID");
			gid = extras.getString("GID");
		}
		// hh gives 12-hour time and a adds the AM/PM marker.
		Format formatter = new SimpleDateFormat("hh:mm:ss a");
		msgStr.append(formatter.format(new Date()));
		ToastUtils.showToast(context, msgStr.toString(), Toast.LENGTH_LONG);
		new DeleteGroupChatTask().executeOnExecutor(BackgroundTask.EXECUTOR,new String[]{gid});
		wl.release();
	}

	public void scheduleRepeating(Context context, String rid, String gid) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, DeleteGroupChatBroadcastReceiver.class);
		intent.putExtra(ONE_TIME_EXTRA, Boolean.FALSE);
		intent.putExtra("RID", rid);
		intent.putExtra("GID", gid);
		// Every method uses request code 0 and this component. Extras are ignored when matching,
		// so cancelAlarm cancels either schedule. FLAG_UPDATE_CURRENT gives the existing
		// PendingIntent this schedule's extras.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// RTC_WAKEUP uses wall-clock time and wakes the device; the first trigger is now, so the
		// receiver runs at once and then every groupChatTimeout ms.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				DemoApplication.groupChatTimeout, sender);

	}

	public void cancelAlarm(Context context) {
		Intent intent = new Intent(context, DeleteGroupChatBroadcastReceiver.class);
		// Matches the scheduled intents by component and request code 0, so cancel removes
		// whichever alarm is set.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}

	public void scheduleOneTime(Context context, String rid, String gid) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, DeleteGroupChatBroadcastReceiver.class);
		intent.putExtra(ONE_TIME_EXTRA, Boolean.TRUE);
		intent.putExtra("RID", rid);
		intent.putExtra("GID", gid);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Fires once, groupChatTimeout ms from now; scheduling again with the matching
		// PendingIntent replaces the pending alarm.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
				+ DemoApplication.groupChatTimeout, sender);

	}

}
