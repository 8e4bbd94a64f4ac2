/*
 * Update-check callback for the splash screen. It ignores a successful result and, on failure,
 * opens ServerErrorActivity without finishing the splash activity itself.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

import com.calvelin.doubledate.beans.CheckUpdateBean;
import com.calvelin.doubledate.manager.ResultCallback;

class ServerErrorCallback implements ResultCallback<CheckUpdateBean> {
    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    ServerErrorCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onSuccess(CheckUpdateBean checkUpdateBean) {
    }

    @Override
    public void onFailure(Object... objects) {
        Intent intent = new Intent(activity, ServerErrorActivity.class);
        activity.startActivity(intent);
    }
}
