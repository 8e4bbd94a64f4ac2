/*
 * Checkbox listener on the notification settings screen. On every change it stores the checked
 * state under the key config_shake_notify in the app's preferences.
 */
package com.calvelin.doubledate.activity;

import android.widget.CompoundButton;

import com.calvelin.doubledate.config.AppPreferences;

class ShakeNotifyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingNewMessageNotifyActivity activity;

    ShakeNotifyCheckListener(SettingNewMessageNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.getInstance(activity).putBoolean("config_shake_notify", isChecked);
    }
}
