/*
 * Wraps one private SharedPreferences file as a process-wide singleton with four boolean switches,
 * each stored under its own key. Callers create the singleton once through init and afterwards
 * reach it through getInstance. Getters read the stored value on every call, so a change made
 * through a setter is seen by the next read.
 */
package com.calvelin.account.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's message notification switches, kept in SharedPreferences; every switch is on until
 * turned off. init(Context) must run before getInstance().
 */
public class SettingsPrefs {

    private static final String PREFS_NAME = "saveInfo";
    private static final String KEY_NOTIFICATION = "shared_key_setting_notification";
    private static final String KEY_SOUND = "shared_key_setting_sound";
    private static final String KEY_VIBRATE = "shared_key_setting_vibrate";
    private static final String KEY_SPEAKER = "shared_key_setting_speaker";

    private static SettingsPrefs instance;

    private final SharedPreferences preferences;

    private SettingsPrefs(Context context) {
        // Only the application context's preferences are kept and the passed context is not
        // stored, so the singleton does not hold on to the activity or service given to init.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // A second init call is ignored, so the preferences chosen by the first call stay in use.
        if (instance == null) {
            instance = new SettingsPrefs(context);
        }
    }

    public static synchronized SettingsPrefs getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SettingsPrefs.init(Context) was not called");
        }
        return instance;
    }

    public boolean getNotification() {
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setNotification(boolean enabled) {
        // apply updates the in-memory copy at once and writes to disk in the background, so the
        // setter returns without waiting and a later get in this process already sees the new
        // value.
        preferences.edit().putBoolean(KEY_NOTIFICATION, enabled).apply();
    }

    public boolean getSound() {
        return preferences.getBoolean(KEY_SOUND, true);
    }

    public void setSound(boolean enabled) {
        preferences.edit().putBoolean(KEY_SOUND, enabled).apply();
    }

    public boolean getVibrate() {
        return preferences.getBoolean(KEY_VIBRATE, true);
    }

    public void setVibrate(boolean enabled) {
        preferences.edit().putBoolean(KEY_VIBRATE, enabled).apply();
    }

    public boolean getSpeaker() {
        return preferences.getBoolean(KEY_SPEAKER, true);
    }

    public void setSpeaker(boolean enabled) {
        preferences.edit().putBoolean(KEY_SPEAKER, enabled).apply();
    }
}
