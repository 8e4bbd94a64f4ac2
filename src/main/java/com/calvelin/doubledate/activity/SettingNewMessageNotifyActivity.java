/*
 * Screen for message-notification switches. The sound and vibration switches are loaded from and
 * written to app preferences, each defaulting to on. The daily recommendation switch reflects the
 * cached user's acceptRec field. Each switch hands later changes to its own listener.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.CacheUtils;

public class SettingNewMessageNotifyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_new_message);
		// After a restore flagged as an account conflict, nothing below is bound.
		if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;
		
		CheckBox soundCheckBox = (CheckBox) findViewById(R.id.sound_notify_switch);
		CheckBox shakeCheckBox = (CheckBox) findViewById(R.id.shake_notify_switch);
		// A missing preference counts as enabled, so fresh installs start with both sound and
		// vibration on.
		soundCheckBox.setChecked(AppPreferences.getInstance(this).getBoolean("config_sound_notify", true));
		shakeCheckBox.setChecked(AppPreferences.getInstance(this).getBoolean("config_shake_notify", true));
		soundCheckBox.setOnCheckedChangeListener(new SoundNotifyCheckListener(this));
		shakeCheckBox.setOnCheckedChangeListener(new ShakeNotifyCheckListener(this));
		
		User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());

		CheckBox checkBox = (CheckBox) findViewById(R.id.daily_recommend_switch);
		// The switch is on only when acceptRec equals 1.
		checkBox.setChecked(user.acceptRec == 1);
		// set switch callback listener
		checkBox.setOnCheckedChangeListener(new AcceptRecCheckListener(this, user));
	}

}
