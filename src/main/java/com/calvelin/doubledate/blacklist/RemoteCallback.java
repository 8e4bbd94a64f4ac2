/*
 * Binder stub of the service's ICallback, which lets the background service report results back
 * across processes. Each success, error or progress event is passed to the wrapped ChatCallback,
 * and is dropped when that callback is null.
 */
package com.calvelin.doubledate.blacklist;

import com.calvelin.doubledate.service.backgroud.ICallback;

class RemoteCallback extends ICallback.Stub {

	final RemoteChatOperations remoteOperations;
	
	private ChatCallback callback;
	
	RemoteCallback(RemoteChatOperations operations, ChatCallback callback) {
		super();
		this.remoteOperations = operations;
		this.callback = callback;
	}

	
	@Override
	public void onSuccess() {
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(int errorCode, String message) {
		if (callback != null) {
			callback.onError(errorCode, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
	}

}
