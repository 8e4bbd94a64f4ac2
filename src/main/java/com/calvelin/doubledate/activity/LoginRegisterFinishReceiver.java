/*
 * Finishes LoginRegisterActivity when its broadcast arrives. If the activity is already finishing,
 * the call is skipped.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录注册完成的广播接收器
 */
class LoginRegisterFinishReceiver extends BroadcastReceiver {
    final LoginRegisterActivity activity;

    LoginRegisterFinishReceiver(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A repeat broadcast during finishing does nothing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
