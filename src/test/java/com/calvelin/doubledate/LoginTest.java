/*
 * One test walks the login path from the main screen: the Me tab leads to the login-or-register
 * choice, and that leads to the phone login fragment. An unknown phone gives an error toast and no
 * login. The registered phone with 123456 logs in, closes both login screens and stores the user
 * in both caches. Back then returns to the same main activity.
 */
package com.calvelin.doubledate;

import android.app.Activity;

import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.LoginActivity;
import com.calvelin.doubledate.activity.LoginFragment;
import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.cache.impl.UserCache;
import com.calvelin.doubledate.utils.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Choose login or register (from the Me tab) and log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void meTabAsksToLogInAndTheRightPhoneAndPasswordLogIn() throws Exception {
        // The phone returned here is the one that later logs in with 123456.
        String phone = Accounts.register("登录者");
        Host host = new Host();
        Activity main = Ui.startMain(host);
        Ui.tap(main, R.id.btn_me);
        // The activity that run returns is the one checked as shown after the tap.
        Activity choose = host.run(500);
        assertTrue(String.valueOf(choose), choose instanceof LoginRegisterActivity);

        Ui.tap(choose, R.id.login_btn);
        Activity login = host.run(500);
        assertTrue(((LoginActivity) login).getCurrentFragment() instanceof LoginFragment);
        // With both fields still empty, the next button starts disabled.
        assertFalse(login.findViewById(R.id.next_btn).isEnabled());
        Ui.type(login, R.id.phone_number_et, "13900009999"); // nobody's phone
        Ui.type(login, R.id.password, "123456");
        Ui.tap(login, R.id.next_btn);
        // Waits until the toast for a wrong phone or password has been shown.
        Ui.until(host, () -> ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(LoginChecker.isLoggedIn());

        Ui.type(login, R.id.phone_number_et, phone);
        assertFalse("a new phone clears the password", login.findViewById(R.id.next_btn).isEnabled());
        Ui.type(login, R.id.password, "123456");
        assertTrue(login.findViewById(R.id.next_btn).isEnabled());
        // the login screen asked for again while it shows keeps its login button
        LoginActivity.start(login, LoginActivity.loginFragmentName, null);
        // The same instance is still on top, so no second login screen was stacked.
        assertSame(login, host.run(100));
        Ui.tap(login, R.id.next_btn);

        // A successful login ends on FirstAddContactActivity, which is waited for before the
        // checks below.
        Ui.until(host, () -> host.top() instanceof FirstAddContactActivity);
        assertTrue(LoginChecker.isLoggedIn());
        assertTrue(login.isDestroyed());
        assertTrue("the login screens close on LOGIN_SUCCESS", choose.isDestroyed());
        assertEquals(phone, com.calvelin.doubledate.utils.CacheUtils.getUser(DemoApplication.getCurrentUserId()).phoneNum);
        assertEquals("the user is kept on disk for the next start", phone,
                new UserCache().getCached(DemoApplication.getCurrentUserId()).phoneNum);
        // Going back from the top screen must land on the very main activity made before the
        // login.
        assertSame("the login went to the running main screen", main, host.back());
    }
}
