/*
 * Relays chat operation results (success, error with code and message, progress with status) to a
 * callback object that may live in another process, so callers of the background service learn how
 * their request ended.
 */
package com.calvelin.doubledate.service.backgroud;

import android.os.RemoteException;

import com.calvelin.doubledate.blacklist.ChatCallback;

class CallbackForwarder implements ChatCallback {

    /**
     * May be null, in which case every event is silently dropped.
     */
    private ICallback callback;
    final HxBackgroundServiceImpl impl;

    CallbackForwarder(HxBackgroundServiceImpl impl, ICallback callback) {
        this.impl = impl;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            // A RemoteException, such as when the receiving process has died, is printed and
            // swallowed rather than passed back to whoever fired the event.
            try {
                callback.onSuccess();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int code, String error) {
        if (callback != null) {
            try {
                callback.onError(code, error);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            try {
                callback.onProgress(progress, status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
