/*
 * Base for records posted as JSON to a data collector. The constructor builds a root object with
 * an optional "public" block of device and user info, a "type" string and an optional "data"
 * object. Subclasses set data before send(), which POSTs the root object to SAVE_URL through the
 * shared Volley queue. Responses and errors go to listeners that do nothing with them.
 */
package com.calvelin.doubledate.analytics.record;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.JsonObject;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.volley.DataRequest;
import com.calvelin.doubledate.volley.VolleyInitializer;

import java.util.Random;

/**
 * Record的基类
 */
public abstract class DataRecord {
	/** A run pointed at another backend (system property doubledate.api, as in ApiConfig) sends the records there. */
	public static final String SAVE_URL = System.getProperty("doubledate.api") != null
			? System.getProperty("doubledate.api") + "/datac/save" : "http://data.collector.example/datac/save";

	/**
	 * Root JSON body; setData and addDeviceInfo replace its "data" and "public" entries, since
	 * JsonObject.add overwrites an existing key.
	 */
	private JsonObject jo;

	public DataRecord(String type) {
		this(type, true);
	}

	public DataRecord(String type, boolean info) {
		this(type, null, info);
	}

	public DataRecord(String type, JsonObject data, boolean info) {
		jo = new JsonObject();
		// Device info is added first, so it is present even for records built with no data.
		if (info)
			addDeviceInfo();
		jo.addProperty("type", type);
		if (data != null)
			jo.add("data", data);
	}

	public DataRecord addDeviceInfo() {
		TelephonyManager tm = (TelephonyManager) DemoApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		// When the device id is empty, a generated id stored in preferences is reused, so one
		// device keeps the same id across records.
		if (TextUtils.isEmpty(imei)) {
			//没有插卡等，模拟虚假imei，放在preference里
			imei = AppPreferences.getInstance(DemoApplication.getInstance()).getString("fake_imei", null);
		}
		if (TextUtils.isEmpty(imei)) {
			// Built as "f" plus the current millis plus a random 0..999; for example, millis 12345
			// and random 7 give "f123457".
			imei = "f" + System.currentTimeMillis() + new Random().nextInt(1000);
			AppPreferences.getInstance(DemoApplication.getInstance()).putString("fake_imei", imei);
		}
		JsonObject publicData = new JsonObject();

		publicData.addProperty("id", imei);
		publicData.addProperty("platform", "android");
		publicData.addProperty("phone", Build.MANUFACTURER + Build.MODEL);
		publicData.addProperty("system_version", Build.VERSION.RELEASE);
		publicData.addProperty("client_version", 2016052701);
		publicData.addProperty("user", DemoApplication.getCurrentUserId());
		publicData.addProperty("channel", AppUtils.getMetaData("UMENG_CHANNEL"));

		jo.add("public", publicData);
		return this;
	}

	public DataRecord setData(JsonObject data) {
		jo.add("data", data);
		return this;
	}

	public void send() {
		// The response is parsed as a plain Object, and both listeners keep a reference to this
		// record.
		DataRequest dataRequest = new DataRequest<>(Request.Method.POST, SAVE_URL, Object.class, new SaveSuccessListener(this), new SaveErrorListener(this));
		dataRequest.setBody(jo);
		VolleyInitializer.add(dataRequest);
	}
}
