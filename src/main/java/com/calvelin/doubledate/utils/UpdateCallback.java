/*
 * Wraps a caller's ResultCallback for the update check. On success it stores the result's fields
 * under check_update_* preference keys. It then broadcasts the result's actionType, or 0 when the
 * result is null, and finally forwards the result. Preferences are written before the broadcast is
 * sent. Failures are only forwarded, with nothing stored or broadcast.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;

import com.calvelin.doubledate.beans.CheckUpdateBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;

final class UpdateCallback implements ResultCallback<CheckUpdateBean> {
    final AppPreferences config;
    final Context context;
    final ResultCallback callback;

    UpdateCallback(AppPreferences config, Context context, ResultCallback callback) {
        this.config = config;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CheckUpdateBean result) {
        if (result != null) {
            config.put("check_update_version_code", result.versionCode);
            config.put("check_update_version_mini", result.versionMini);
            config.put("check_update_actionType", result.actionType);
            config.put("check_update_app_url", result.appUrl);
            config.put("check_update_desc", result.detail);
            UpdateChecker.sendUpdateBroadcast(context, result.actionType);
        } else {
            // A null result still triggers a broadcast, with action code 0.
            UpdateChecker.sendUpdateBroadcast(context, 0);
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(Object... args) {
        if (callback != null) {
            callback.onFailure(args);
        }
    }
}
