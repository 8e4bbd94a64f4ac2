/*
 * Listener attached by BaiduLocationManager.init. It stops the client on every fix, keeps fixes
 * that name a city, and passes the fix to the pending callback once before clearing it.
 */
package com.calvelin.doubledate.manager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
    final BaiduLocationManager manager;

    LocationReceiver(BaiduLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        manager.stop();
        if (location != null && location.getCity() != null) {
            manager.lastLocation = location;
        }

        if (manager.callback != null) {
            // An exception from the callback is swallowed, so the callback is still cleared.
            try {
                manager.callback.onLocationReceived(location);
            } catch (Exception ex) {

            }

            manager.callback = null;
        }
    }
}
