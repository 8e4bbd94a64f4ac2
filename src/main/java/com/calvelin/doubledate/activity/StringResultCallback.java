/*
 * Hands an asynchronous string result back through a shared one-slot array; each outcome writes
 * slot 0 and calls notify while holding the array's monitor.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

class StringResultCallback implements ResultCallback<String> {
    final OssTokenGenerator owner;
    final String[] result;

    StringResultCallback(OssTokenGenerator owner, String[] result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onSuccess(String s) {
        synchronized (result) {
            result[0] = s;
            result.notify();
        }
    }

    @Override
    public void onFailure(Object... args) {
        new VarargsParamsTask(this, args);
        synchronized (result) {
            // Failure also writes and notifies, so a thread waiting on the array is woken in this
            // case as well.
            result[0] = "";
            result.notify();
        }
    }
}
