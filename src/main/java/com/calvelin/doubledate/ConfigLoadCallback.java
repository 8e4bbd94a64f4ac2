/*
 * Bridges the server's answer to ConfigManager. A success goes to onConfigLoaded, which ignores
 * null.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Hands the configuration from the server to ConfigManager; a failure keeps the saved copy.
 */
class ConfigLoadCallback implements ResultCallback<ConfigBean> {

    final ConfigManager manager;

    ConfigLoadCallback(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ConfigBean result) {
        manager.onConfigLoaded(result);
    }

    /**
     * The error is discarded and no retry is made here, so getConfig keeps returning what it held
     * before.
     */
    @Override
    public void onFailure(Object... error) {
    }
}
