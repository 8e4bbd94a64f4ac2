/*
 * Starts an update check through ApiRequestManager with an UpdateCallback. UpdateCallback later
 * calls sendUpdateBroadcast to tell this app's receivers the actionType under
 * EXTRA_CHECK_UPDATE_CODE.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;
import android.content.Intent;

import com.calvelin.doubledate.beans.CheckUpdateBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

public class UpdateChecker {
    public static final String ACTION_CHECK_UPDATE = "xhey.intent.action.CHECK_UPDATE";
    public static final String EXTRA_CHECK_UPDATE_CODE = "extra_check_update_code";

    public static void checkUpdate(Context context, ResultCallback<CheckUpdateBean> callback) {
        // With a null context no request is made and the callback is never called.
        if (context != null) {
            AppPreferences config = AppPreferences.getInstance(context);
            ApiRequestManager.checkUpdate(new UpdateCallback(config, context, callback));
        }
    }

    static void sendUpdateBroadcast(Context context, int actionType) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(ACTION_CHECK_UPDATE);
            // Setting the package limits delivery to receivers inside this app's own package.
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_CHECK_UPDATE_CODE, actionType);
            context.sendBroadcast(intent);
        }
    }

}
