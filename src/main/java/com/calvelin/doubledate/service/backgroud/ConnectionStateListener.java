/*
 * Turns chat-server connection changes into app broadcasts sent from the service: a plain
 * connected action, and a disconnected action carrying the error code as an int parameter.
 */
package com.calvelin.doubledate.service.backgroud;

import com.easemob.EMConnectionListener;
import com.calvelin.doubledate.blacklist.HxBroadcast;

class ConnectionStateListener implements EMConnectionListener {

    final HxBackgroundService service;

    ConnectionStateListener(HxBackgroundService service) {
        this.service = service;
    }

    @Override
    public void onConnected() {
        HxBroadcast.sendBroadcast(service, "hx_action_connected");
    }

    @Override
    public void onDisconnected(int errorCode) {
        HxBroadcast.sendBroadcastWithIntParam(service, "hx_action_disconnected", errorCode);
    }
}
