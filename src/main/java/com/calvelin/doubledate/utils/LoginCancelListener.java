/*
 * Cancelling the login progress dialog clears LoginUtils.loggingIn, so pending login callbacks and
 * LoginSuccessReceiver stop acting, and logs the user out.
 */
package com.calvelin.doubledate.utils;

import android.content.DialogInterface;

import com.calvelin.doubledate.DemoApplication;

final class LoginCancelListener implements DialogInterface.OnCancelListener {
    /**
     * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        LoginUtils.loggingIn = false;
        DemoApplication.getInstance().logout(null);
    }
}
