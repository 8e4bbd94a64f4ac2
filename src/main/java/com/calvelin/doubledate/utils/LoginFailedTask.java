/*
 * Posted to the UI thread when the chat login reports an error: unless the activity is finishing,
 * it dismisses the progress dialog and shows the login-failed toast.
 */
package com.calvelin.doubledate.utils;

import android.widget.Toast;

import com.calvelin.doubledate.R;

class LoginFailedTask implements Runnable {
    @SuppressWarnings("synthetic-access")
    LoginFailedTask(final LoginCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void run() {
        if (! callback.activity.isFinishing()) {
            callback.dialog.dismiss();
            ToastUtils.showToast(callback.activity,
                    callback.activity.getString(R.string.Login_failed), Toast.LENGTH_SHORT, 1);
        }
    }

    final LoginCallback callback;
}
