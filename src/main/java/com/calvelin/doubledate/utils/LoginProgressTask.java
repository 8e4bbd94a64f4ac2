/*
 * Posted to the UI thread once the chat login succeeds, it switches the progress dialog's message
 * to the next stage unless the activity is finishing.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.R;

class LoginProgressTask implements Runnable {
    @SuppressWarnings("synthetic-access")
    LoginProgressTask(final LoginCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void run() {
        if (! callback.activity.isFinishing()) {
            callback.dialog.setMessage(callback.activity.getString(R.string.list_is_for));
        }
    }

    final LoginCallback callback;
}
