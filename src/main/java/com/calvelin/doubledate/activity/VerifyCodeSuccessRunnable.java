/*
 * Posted to the main thread by VerifyCodeWatcher once four digits match, it submits the code.
 */
package com.calvelin.doubledate.activity;

class VerifyCodeSuccessRunnable implements Runnable {

    final VerifyCodeWatcher watcher;

    VerifyCodeSuccessRunnable(VerifyCodeWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.fragment.submitCode();
    }
}
