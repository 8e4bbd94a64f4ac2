/*
 * Logs a fresh user in, leaves the add-contact screen, and logs out from the settings screen
 * reached through the Me tab. After logout the original MainActivity must be back on top with the
 * home tab selected and the login state false. Tapping Me again must then open the
 * login-or-register choice instead of the profile.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.SettingActivity;
import com.calvelin.doubledate.utils.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log out: Me, 设置, 退出登录. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** Logs a new user in and returns to the main screen. */
    static MainActivity loggedInMain(Host host) throws Exception {
        // Each call registers a new account, so every caller gets its own user.
        Activity shown = Accounts.startLoggedIn(host, Accounts.register("会话"));
        shown.onBackPressed(); // leaves the add-contact screen the first login opens
        return (MainActivity) Ui.until(host, () -> host.top() instanceof MainActivity);
    }

    @Test
    public void logoutInTheSettingsLogsOutAndShowsHome() throws Exception {
        Host host = new Host();
        MainActivity main = loggedInMain(host);
        assertTrue(LoginChecker.isLoggedIn());
        Ui.tap(main, R.id.btn_me);
        // Gives the Me tab time to load before its settings row is tapped.
        host.run(1000);
        Ui.tap(main, R.id.setting);
        Activity settings = host.run(500);
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        Ui.tap(settings, R.id.logout);

        // Two things must hold: the original instance, not a new one, is on top, and its home tab
        // is selected.
        Ui.until(host, () -> host.top() == main && main.findViewById(R.id.btn_home).isSelected());
        assertFalse(LoginChecker.isLoggedIn());
        Ui.tap(main, R.id.btn_me);
        assertTrue(host.run(500) instanceof LoginRegisterActivity);
    }
}
