/*
 * Analytics event sent through MobclickAgent.onEventValue, carrying an int value alongside the
 * name and string parameters.
 */
package com.calvelin.doubledate.analytics;

import com.umeng.analytics.MobclickAgent;
import com.calvelin.doubledate.DemoApplication;

public class UmengValueEvent extends AnalyticsEvent {
	/**
	 * Stays 0 if setValue is not called before send.
	 */
	private int value;

	public UmengValueEvent(String name, boolean commonParams) {
		super(name, commonParams);
	}

	public UmengValueEvent(String name, boolean commonParams, String suffix) {
		// Here the suffix comes after commonParams in the argument list, unlike UmengEvent; the
		// suffix is simply appended to the name.
		this(name + suffix, commonParams);
	}

	public UmengValueEvent(String name) {
		super(name);
	}

	@Override
	public void send() {
		MobclickAgent.onEventValue(DemoApplication.getInstance(), name, params, value);
	}

	public UmengValueEvent setValue(int value) {
		this.value = value;
		return this;
	}
}
