/*
 * Resets the code field to its dash placeholder; VerifyCodeWatcher posts it 200 ms after a wrong
 * code.
 */
package com.calvelin.doubledate.activity;

class VerifyCodeResetRunnable implements Runnable {

    final VerifyCodeWatcher watcher;

    VerifyCodeResetRunnable(VerifyCodeWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.fragment.codeInput.setText("- - - -");
    }
}
