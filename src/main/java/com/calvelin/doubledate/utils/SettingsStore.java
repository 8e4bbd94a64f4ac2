/*
 * Lazily creates one shared instance and initialises SettingsPrefs with the first context given;
 * later contexts are ignored. Each getter and setter pair maps to a differently named
 * SettingsPrefs entry: sound to notification, vibrate to sound, preview to vibrate and badge to
 * speaker.
 */
package com.calvelin.doubledate.utils;

import android.content.Context;

import com.calvelin.account.prefs.SettingsPrefs;

public class SettingsStore {
    public static final String PREFS_NAME = "saveInfo";

    private static SettingsStore instance = null;

    private SettingsStore() {
    }

    /**
     * Synchronised so concurrent first calls create one instance and run SettingsPrefs.init once.
     */
    public static synchronized SettingsStore getInstance(final Context context) {
        if (instance == null) {
            instance = new SettingsStore();
            SettingsPrefs.init(context);
        }
        return instance;
    }

    public boolean isSoundEnabled() {
        return SettingsPrefs.getInstance().getNotification();
    }

    public void setSoundEnabled(boolean paramBoolean) {
        SettingsPrefs.getInstance().setNotification(paramBoolean);
    }

    public boolean isVibrateEnabled() {
        return SettingsPrefs.getInstance().getSound();
    }

    public void setVibrateEnabled(boolean paramBoolean) {
        SettingsPrefs.getInstance().setSound(paramBoolean);
    }

    public boolean isPreviewEnabled() {
        return SettingsPrefs.getInstance().getVibrate();

    }

    public void setPreviewEnabled(boolean paramBoolean) {
        SettingsPrefs.getInstance().setVibrate(paramBoolean);
    }

    public boolean isBadgeEnabled() {
        return SettingsPrefs.getInstance().getSpeaker();
    }

    public void setBadgeEnabled(boolean paramBoolean) {
        SettingsPrefs.getInstance().setSpeaker(paramBoolean);
    }
}
