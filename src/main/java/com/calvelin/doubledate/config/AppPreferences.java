/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed getters and
 * setters. Each setter opens an editor, writes one key and applies it, so the value is in memory
 * at once and reaches disk in the background. The alias methods get, setBoolean and put forward to
 * the typed methods, so both names store under the same key.
 */
package com.calvelin.doubledate.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings and flags (user token, shown hints, counters), kept in one
 * SharedPreferences file of the application.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "doubledate_config";

    /**
     * Created lazily on the first getInstance call; the Context passed to any later call is
     * ignored.
     */
    private static AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        // The application context is used so the singleton does not hold on to the activity that
        // first asked for it.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot build two instances.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public static AppPreferences get(Context context) {
        return getInstance(context);
    }

    /**
     * SharedPreferences throws ClassCastException when a key was stored with another type, so each
     * key must be read with the getter matching its setter.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply, unlike commit, returns before the disk write; a later get in this process already
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
