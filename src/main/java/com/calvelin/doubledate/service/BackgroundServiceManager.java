/*
 * Process-wide singleton that binds the application context to HxBackgroundService and holds the
 * interface that BackgroundConnection sets and clears. Callers call bindBackgroundService and then
 * read getService, which stays null until the connection arrives and again after a disconnect,
 * until the posted rebind connects.
 */
package com.calvelin.doubledate.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.annotation.Nullable;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.service.backgroud.HxBackgroundService;
import com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface;

/**
 * 管理与 HxBackgroundService 的绑定
 */
public class BackgroundServiceManager {
	/**
	 * Created lazily; the second null check inside the lock keeps two threads from both building
	 * an instance.
	 */
	private static BackgroundServiceManager instance = null;
	private Context context = DemoApplication.getInstance();

	/**
	 * One connection object is reused so unbindService receives the same object passed to
	 * bindService.
	 */
	private ServiceConnection connection = new BackgroundConnection(this);

	@Nullable
	IHXBackgroundInterface service;

	private BackgroundServiceManager() {
	}

	public static BackgroundServiceManager getInstance() {
		if (instance == null) {
			synchronized (BackgroundServiceManager.class) {
				if (instance == null) {
					instance = new BackgroundServiceManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 只绑定，保持HxBackgroundService存活
	 */
	public void bindBackgroundService() {
		Intent intent = new Intent(context, HxBackgroundService.class);
		intent.putExtra(HxBackgroundService.EXTRA_START_FROM, HxBackgroundService.START_FROM_BIND);
		// BIND_AUTO_CREATE creates the service if it is not running; the extra tags the intent
		// with START_FROM_BIND.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 解除与HxBackgroudService的绑定，不保证进程存活
	 */
	public void unbindBackgroundService() {
		// unbindService throws IllegalArgumentException if this connection is not currently bound.
		context.unbindService(connection);
	}

	@Nullable
	public IHXBackgroundInterface getService() {
		return service;
	}
}
