/*
 * Listener for asynchronous chat results, plus two negative error codes.
 */
package com.calvelin.doubledate.blacklist;

public interface ChatCallback {

	/**
	 * -1 << 12 equals -4096.
	 */
	public static final int ERROR_UNKNOWN = -1 << 12;

	public static final int ERROR_SERVICE_UNAVAILABLE = -4097;

	void onSuccess();

	void onError(int code, String message);
	
	void onProgress(int progress, String status);

}
