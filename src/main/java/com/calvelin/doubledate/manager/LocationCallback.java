/*
 * One-shot receiver for a fix from BaiduLocationManager. The fix passed in may be null.
 */
package com.calvelin.doubledate.manager;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    void onLocationReceived(BDLocation location);
}
