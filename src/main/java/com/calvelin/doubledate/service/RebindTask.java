/*
 * Runnable that binds the background service again through the manager of the connection it was
 * created for.
 */
package com.calvelin.doubledate.service;

class RebindTask implements Runnable {

	final BackgroundConnection connection;

	RebindTask(BackgroundConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		connection.manager.bindBackgroundService();
	}
}
