/*
 * Download callback that, on success, on error and on every progress update alike, has the service
 * send its package-only status-changed broadcast, passing on no code, progress value or text.
 */
package com.calvelin.doubledate.service.backgroud;

import com.easemob.EMCallBack;

class StatusCallback implements EMCallBack {
    final MessageEventListener listener;

    StatusCallback(MessageEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.service.sendStatusChangedBroadcast();
    }

    @Override
    public void onError(int code, String error) {
        listener.service.sendStatusChangedBroadcast();
    }

    @Override
    public void onProgress(int progress, String status) {
        listener.service.sendStatusChangedBroadcast();
    }
}
