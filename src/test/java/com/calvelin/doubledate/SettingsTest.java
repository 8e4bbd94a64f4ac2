/*
 * Checks that settings switches are saved. The anti-harassment switch writes chatLimit to the
 * backend, the sound switch writes only a local preference, and the daily-recommend switch writes
 * acceptRec to the backend. The settings screen is reached from the Me tab, the notification
 * settings from the settings screen, and the backend values are polled through
 * Profiles.showQuietly.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.CheckBox;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.SettingActivity;
import com.calvelin.doubledate.activity.SettingNewMessageNotifyActivity;
import com.calvelin.doubledate.config.AppPreferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The anti-harassment switch of the settings and the notification settings, each stored. */
    @Test
    public void settingsSwitchesAreStored() throws Exception {
        String phone = Accounts.register("小金");
        JsonObject me = Profiles.user(phone);
        Host host = new Host();
        MainActivity main = Accounts.main(host, phone);
        main.findViewById(R.id.btn_me).performClick();
        host.run(1000);
        main.findViewById(R.id.setting).performClick();
        Activity settings = host.run(500);
        assertTrue(settings instanceof SettingActivity);
        // The screen must show both the version name and the version code texts.
        assertTrue(Host.texts(settings).containsAll(Arrays.asList("2.2.0(bingbing)", "2016052701")));
        CheckBox chatLimit = settings.findViewById(R.id.poke_chat_switch);
        // A new user starts with the limit off, and tapping the switch's row must set chatLimit to
        // 1 on the backend.
        assertFalse(chatLimit.isChecked());
        settings.findViewById(R.id.poke_chat_switch_view).performClick();
        Ui.until(host, () -> chatLimitOf(me) == 1);

        settings.findViewById(R.id.new_message_notify).performClick();
        Activity notify = host.run(500);
        assertTrue(notify instanceof SettingNewMessageNotifyActivity);
        CheckBox sound = notify.findViewById(R.id.sound_notify_switch);
        CheckBox daily = notify.findViewById(R.id.daily_recommend_switch);
        assertTrue(sound.isChecked());
        sound.performClick();
        // Reading with a default of true means a missing key would also fail this check, so the
        // switch must have written false.
        assertFalse(AppPreferences.getInstance(notify).getBoolean("config_sound_notify", true));
        // The starting state is not fixed, so the expected backend value is the opposite of it:
        // checked before gives 0, unchecked gives 1.
        boolean wasDaily = daily.isChecked();
        daily.performClick();
        Ui.until(host, () -> Profiles.showQuietly(me).get("acceptRec").getAsInt() == (wasDaily ? 0 : 1));
    }

    private static int chatLimitOf(JsonObject me) {
        // Goes through showQuietly so it can be called inside the Ui.until condition above.
        return Profiles.showQuietly(me).get("chatLimit").getAsInt();
    }
}
