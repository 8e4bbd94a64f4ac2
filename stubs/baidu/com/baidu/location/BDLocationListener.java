// Stand-in for the Baidu location SDK (com.baidu.location) in this build: receives fixes from LocationClient.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
