// Stand-in replacement of the Easemob SDK class com.easemob.EMConnectionListener for this build.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
