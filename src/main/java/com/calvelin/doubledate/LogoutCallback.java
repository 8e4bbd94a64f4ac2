/*
 * Adapts the chat layer's ChatCallback to the caller's EMCallBack. Each of the three events is
 * forwarded with its arguments unchanged, and nothing happens when no callback was given.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.blacklist.ChatCallback;
import com.easemob.EMCallBack;

/**
 * Hands the result of the chat logout to the caller's EMCallBack, which may be null.
 */
class LogoutCallback implements ChatCallback {

    private final EMCallBack callback;

    LogoutCallback(EMCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // A null callback is allowed; DemoApplication.logout passes on whatever its caller
        // supplied.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }
}
