/*
 * Records an app activity as an "active" data record whose data is {action}. Sending is throttled:
 * a plain send goes out at most once per four hours, tracked by a timestamp kept in preferences
 * across launches, while a login send always goes out.
 */
package com.calvelin.doubledate.analytics.record;

import com.google.gson.JsonObject;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;

public class ActiveEvent extends DataRecord {
	//活跃类型
	public static final String ENTER = "enter";//用户进入应用 1，每次启动都记录。
	public static final String BG_START = "bg_start";//设备启动后开启应用
	public static final String BG_TIMER = "bg_timer";//定时器
	public static final String BG_BROADCAST = "bg_broadcast";//广播，任意位置发送广播后开启应用
	public static final String BG_BOOT = "bg_boot";//设备启动
	public static final String LOGIN = "login";//登录成功。

	public ActiveEvent(String action) {
		super("active");
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("action", action);
		setData(jsonObject);
	}

	@Override
	public void send() {
		sendIfDue(false);
	}

	/**
	 * <br>要求：
	 * <br>    每4个小时发送一次
	 *
	 * @param login 登录事件，重新记录
	 */
	public void sendIfDue(boolean login) {
		if (login) {
			// Login sends skip the throttle and leave the stored time untouched, so they do not
			// delay the next timed send.
			super.send();
		} else {
			// The default of 0 makes the first plain send on a device always due.
			long active_send_time = AppPreferences.getInstance(DemoApplication.getInstance()).getLong("active_send_time", 0l);
			long now = System.currentTimeMillis();
			//上次发送时间不在4h内
			if (now - active_send_time >= 4 * 60 * 60 * 1000) {
				super.send();
				AppPreferences.getInstance(DemoApplication.getInstance()).putLong("active_send_time", now);
			}
		}
	}
}
