// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent) in this build. Maven Central serves
// com.umeng.analytics:analytics:6.1.4, but it lacks onEventDuration and updateOnlineConfig, and it would
// report to Umeng's servers; this plain stand-in sends nothing and only logs each call (tag "MobclickAgent").
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        log("onResume " + name(context));
    }

    public static void onPause(Context context) {
        log("onPause " + name(context));
    }

    public static void onPageStart(String page) {
        log("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        log("onPageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        log("onEvent " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        log("onEventValue " + eventId + " " + map + " " + value);
    }

    public static void onEventDuration(Context context, String eventId, long duration) {
        log("onEventDuration " + eventId + " " + duration);
    }

    public static void updateOnlineConfig(Context context) {
        log("updateOnlineConfig");
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }

    private static void log(String message) {
        Log.d(TAG, message);
    }
}
