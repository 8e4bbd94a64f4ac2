package com.calvelin.doubledate.utils;

import android.util.Log;

import com.calvelin.doubledate.Constants;

/**
 * Log system.
 * <p>
 * log is printed when <code>DDLog.enabled</code> is <code>true</code>
 * <p>
 * e.g. : always print debug log, put a sentence below at the launch of your application
 * DDLog.enabled = true;
 */
public class DDLog {
    private final static String TAG = "DDLogger";

    public static boolean enabled = Constants.DEBUG_ENABLED;

    public static void verbose(String msg) {
        if (enabled)
            Log.v(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled)
            Log.v(tag, msg);
    }

    public static void debug(String msg) {
        if (enabled)
            Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled)
            Log.d(tag, msg);
    }

    public static void info(String msg) {
        if (enabled)
            Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled)
            Log.i(tag, msg);
    }

    public static void warn(String msg) {
        if (enabled)
            Log.w(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled)
            Log.w(tag, msg);
    }

    public static void error(String msg) {
        if (enabled)
            Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled)
            Log.e(tag, msg);
    }
}
