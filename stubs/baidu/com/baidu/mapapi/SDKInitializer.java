// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this build: SDK start-up. There is no map engine
// to load; it only records that the SDK was initialised.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
