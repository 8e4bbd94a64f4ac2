// Stand-in for the Baidu location SDK (com.baidu.location) in this build: the geofence notify listener
// (the app subclasses it but never registers it, so nothing calls it).
package com.baidu.location;

public abstract class BDNotifyListener {

    public BDNotifyListener() {
    }

    public void onNotify(BDLocation location, float distance) {
    }
}
