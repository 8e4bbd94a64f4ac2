/*
 * Keeps BackgroundServiceManager.service current: set from the binder on connect, cleared on
 * disconnect, after which a rebind is posted to the handler.
 */
package com.calvelin.doubledate.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface;
import com.calvelin.doubledate.utils.MainHandler;

class BackgroundConnection implements ServiceConnection {

	final BackgroundServiceManager manager;

	BackgroundConnection(BackgroundServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// asInterface yields the local object when the service runs in this process, otherwise a
		// proxy.
		manager.service = IHXBackgroundInterface.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		manager.service = null;
		// Posting defers the rebind to the handler's queue instead of binding again inside this
		// callback.
		MainHandler.getHandler().post(new RebindTask(this));
	}
}
