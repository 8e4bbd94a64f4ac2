// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: the SDK's log switch.
package com.aliyun.mbaas.oss.util;

import android.util.Log;

public class OSSLog {

    private static final String TAG = "OSS";
    private static volatile boolean enabled = false;

    private OSSLog() {
    }

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void logD(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
