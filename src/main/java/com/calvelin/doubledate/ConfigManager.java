/*
 * Singleton whose constructor restores the configuration from a JSON string in AppPreferences and
 * then starts a server fetch. The fetched bean comes back through ConfigLoadCallback, replaces the
 * held copy and is written back as JSON under the same key. Until the first fetch succeeds,
 * getConfig returns the restored copy, or null if nothing was saved.
 */
package com.calvelin.doubledate;

import android.text.TextUtils;

import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.volley.GsonProvider;

/**
 * The server's system configuration (activity tags, audio tips, banners, photo channels). The
 * first getInstance() loads the copy saved last time and asks the server for a fresh one, which
 * replaces it and is saved when it arrives.
 */
public class ConfigManager {

    private static final String CONFIG_KEY = "system_config";

    private static ConfigManager instance = null;

    private ConfigBean config;

    private ConfigManager() {
        String saved = AppPreferences.getInstance(DemoApplication.getInstance()).getString(CONFIG_KEY, "");
        if (!TextUtils.isEmpty(saved)) {
            try {
                // A saved string that Gson cannot parse leaves config null instead of making
                // getInstance fail.
                config = GsonProvider.getGson().fromJson(saved, ConfigBean.class);
            } catch (Exception e) {
                config = null;
            }
        }
        // The callback keeps a reference to this object directly, so its result reaches this
        // instance even though the fetch starts before getInstance has assigned instance.
        ApiRequestManager.fetchConfig(new ConfigLoadCallback(this));
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * The latest configuration, or null before any has been loaded.
     */
    public ConfigBean getConfig() {
        return config;
    }

    final void onConfigLoaded(ConfigBean bean) {
        if (bean == null) {
            // A null result leaves both the held copy and the saved copy unchanged.
            return;
        }
        config = bean;
        AppPreferences.getInstance(DemoApplication.getInstance()).put(CONFIG_KEY, GsonProvider.getGson().toJson(bean));
    }
}
