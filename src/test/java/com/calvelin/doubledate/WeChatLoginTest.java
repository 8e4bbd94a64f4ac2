/*
 * Walks through a first WeChat login from the me tab: the choice screen, the progress dialog, then
 * the login screen's two steps (profile with picture and gender, then phone, password and the SMS
 * code). It then checks the session and the profile the server stored. Finally it logs out and
 * logs in again, and this time the login must go straight to the main screen.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.LoginActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.RegisterAddInfoFragment;
import com.calvelin.doubledate.activity.RegisterPhoneFragment;
import com.calvelin.doubledate.activity.RegisterVerifyCodeFragment;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with WeChat and complete the profile and bind a phone. WeChat's stand-in answers the
 * sign-in request through the app's WeChat entry screen with its user's code.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void aNewWeChatUserCompletesTheProfileAndBindsAPhoneThenLogsStraightIn() throws Exception {
        Host host = new Host();
        Activity main = Ui.startMain(host);
        Ui.tap(main, R.id.btn_me);
        // Tapping me while logged out opens the choice screen, taken here as the top activity
        // after 500 ms.
        Activity choose = host.run(500);
        Ui.tap(choose, R.id.wechat_login_ll);
        assertEquals("正在打开微信...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        LoginActivity login = (LoginActivity) Ui.until(host, () -> host.top() instanceof LoginActivity);
        // A new WeChat user starts on the profile step, the first of two, with the WeChat nickname
        // already filled in.
        assertTrue(login.getCurrentFragment() instanceof RegisterAddInfoFragment);
        assertEquals("(1/2)下一步", ((TextView) login.findViewById(R.id.next_btn)).getText().toString());
        assertTrue("the WeChat nickname", ((TextView) login.findViewById(R.id.name)).getText().toString().startsWith("微信用户"));
        Ui.tap(login, R.id.uploadimage);
        Ui.pick(1); // 从相册选择
        Ui.answerPicture(login); // the gallery
        Ui.answerPicture(login); // the crop
        Ui.tap(login, R.id.gender);
        Ui.pick(1); // 女
        Ui.until(host, () -> login.findViewById(R.id.next_btn).isEnabled());
        Ui.tap(login, R.id.next_btn);

        Ui.until(host, () -> login.getCurrentFragment() instanceof RegisterPhoneFragment);
        Ui.type(login, R.id.phone_number_et, "13933330001");
        Ui.type(login, R.id.password, "secret1");
        Ui.tap(login, R.id.next_btn);
        // The phone step asks for confirmation in a dialog; its right button goes on.
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> login.getCurrentFragment() instanceof RegisterVerifyCodeFragment);
        // The code sent is read from the fragment's arguments. Typing it is enough, as no tap
        // follows before the wait for the next screen.
        Ui.type(login, R.id.input_et, login.getCurrentFragment().getArguments().getString("verify_code"));

        Ui.until(host, () -> host.top() instanceof FirstAddContactActivity);
        assertTrue(ShadowToast.showedToast("验证成功!"));
        assertTrue(LoginChecker.isLoggedIn());
        // The choice screen opened earlier must be finished by now.
        assertTrue(choose.isDestroyed());
        JsonObject me = Accounts.post("/v3/userInfo/show", "id", DemoApplication.getCurrentUserId()).getAsJsonObject("data");
        assertEquals("北京市", me.get("city").getAsString());
        // Gender 2 is what picking item 1, 女, stored on the server.
        assertEquals(2, me.get("gender").getAsInt());
        assertTrue(me.get("picPath").getAsString().length() > 0);
        assertEquals(200, Accounts.post("/v3/user/sendSmsCodeV2", "phone_num", "13933330001", "type", "2").get("code").getAsInt());

        // the profile is complete now: the next WeChat login goes straight in
        DemoApplication.getInstance().logout(null);
        // Lets the logout's work run on the host before the check.
        host.run(500);
        assertFalse(LoginChecker.isLoggedIn());
        // Calls the login directly rather than through a screen; the stored profile now needs no
        // further steps.
        ShareUtils.getInstance().wechatLogin(); // as the WeChat button does
        Ui.until(host, () -> LoginChecker.isLoggedIn() && host.top() instanceof MainActivity);
    }
}
