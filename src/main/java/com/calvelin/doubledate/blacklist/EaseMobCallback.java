/*
 * Adapts the SDK's EMCallBack to the app's ChatCallback, passing each success, error and progress
 * event through unchanged. A null ChatCallback turns every event into a no-op, so callers may pass
 * null.
 */
package com.calvelin.doubledate.blacklist;

import com.easemob.EMCallBack;

class EaseMobCallback implements EMCallBack {

	final EaseMobChatOperations owner;
	private ChatCallback callback;
	
	EaseMobCallback(EaseMobChatOperations operations, ChatCallback callback) {
		this.owner = operations;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess() {
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(int code, String error) {
		if (callback != null) {
			callback.onError(code, error);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
	}

}
