/*
 * Posted to the UI thread when the setup after a successful chat login throws: unless the activity
 * is finishing, it dismisses the progress dialog, logs out to undo the half-finished login and
 * shows a failure toast.
 */
package com.calvelin.doubledate.utils;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;

class LoginFailureTask implements Runnable {
    @SuppressWarnings("synthetic-access")
    LoginFailureTask(final LoginCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void run() {
        if (! callback.activity.isFinishing()) {
            callback.dialog.dismiss();
            DemoApplication.getInstance().logout(null);
            ToastUtils.showToast(callback.activity, R.string.login_failure_failed, Toast.LENGTH_SHORT, 1);
        }
    }

    final LoginCallback callback;
}
