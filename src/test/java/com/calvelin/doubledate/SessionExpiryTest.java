/*
 * Checks that an expired session ends the login: a logged-in user's stored token is replaced with
 * one the server does not know, then a screen that needs the session is opened. The test expects
 * the login screen, a toast telling the user to log in again, and the app's login state and
 * current user id cleared.
 */
package com.calvelin.doubledate;

import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Session expiry: an answer 401 logs out and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void anExpiredSessionLogsOutAndOpensTheLoginScreen() throws Exception {
        Host host = new Host();
        MainActivity main = LogoutTest.loggedInMain(host);
        // the server no longer knows the session
        AppPreferences.getInstance(main).putString(ApiRequestManager.USER_TOKEN_KEY, "expired-token");
        Ui.tap(main, R.id.btn_me);
        // Gives the Me tab a second to open before its entry is tapped.
        host.run(1000);
        Ui.tap(main, R.id.my_double_date); // my activities: the server needs the session

        Ui.until(host, () -> host.top() instanceof LoginRegisterActivity);
        assertTrue(ShadowToast.showedToast("登录失败，请重新登录"));
        assertFalse(LoginChecker.isLoggedIn());
        // The current user id is cleared to an empty string, not left at the old user.
        assertTrue(DemoApplication.getCurrentUserId().isEmpty());
    }
}
