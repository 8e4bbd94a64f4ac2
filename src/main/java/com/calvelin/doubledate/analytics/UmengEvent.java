/*
 * Analytics event delivered through MobclickAgent.onEvent with the application instance, the event
 * name and its string parameter map.
 */
package com.calvelin.doubledate.analytics;

import com.umeng.analytics.MobclickAgent;
import com.calvelin.doubledate.DemoApplication;

public class UmengEvent extends AnalyticsEvent {
    public UmengEvent(String name, boolean commonParams) {
        super(name, commonParams);
    }

    public UmengEvent(String name) {
        super(name);
    }

    /**
     * The suffix is appended directly, so "open" with "_x" becomes "open_x"; common params are
     * always added here.
     */
    public UmengEvent(String name, String suffix) {
        super(name + suffix);
    }

    @Override
    public void send() {
        MobclickAgent.onEvent(DemoApplication.getInstance(), name, params);
    }
}
