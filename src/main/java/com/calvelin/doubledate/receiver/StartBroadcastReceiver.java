/*
 * Receiver that starts HxBackgroundService for any broadcast it is registered for, passing the
 * broadcast's action along so the service can log where the start came from.
 */
package com.calvelin.doubledate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvelin.doubledate.service.backgroud.HxBackgroundService;

public class StartBroadcastReceiver extends BroadcastReceiver {
	/**
	 * 用来拉起HxBackgroundService
	 *
	 * @param context context
	 * @param intent  intent
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		HxBackgroundService.startFromReceiver(context, intent);
	}
}
