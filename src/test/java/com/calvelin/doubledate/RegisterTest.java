/*
 * Walks through the three-step phone registration. The nickname step trims spaces; the info step
 * enables "next" only once a picture, a gender and the city from the location are set; the phone
 * step rejects a registered number; and the code step rejects a wrong code and accepts the right
 * one. The sent code is read from the code fragment's arguments, so no real SMS is needed. The
 * test ends logged in on FirstAddContactActivity, with the backend holding the name, city, gender
 * and picture.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.TextView;

import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.LoginActivity;
import com.calvelin.doubledate.activity.RegisterAddInfoFragment;
import com.calvelin.doubledate.activity.RegisterPhoneFragment;
import com.calvelin.doubledate.activity.RegisterVerifyCodeFragment;
import com.calvelin.doubledate.utils.LoginChecker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with phone: name, picture/city/gender, phone/password, SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void threeStepsAndTheRightSmsCodeRegisterAndLogIn() throws Exception {
        Host host = new Host();
        Activity main = Ui.startMain(host);
        Ui.tap(main, R.id.btn_me);
        // host.run advances the looper and returns the top activity, here the login/register
        // choice screen.
        Activity choose = host.run(500);
        Ui.tap(choose, R.id.register_btn);
        LoginActivity login = (LoginActivity) host.run(500);

        // Surrounding spaces are typed on purpose; the next step must show the name trimmed.
        Ui.type(login, R.id.nickname, "  新人  ");
        Ui.tap(login, R.id.next_btn);
        assertTrue(host.run(500) == login);
        assertTrue(login.getCurrentFragment() instanceof RegisterAddInfoFragment);
        assertEquals("新人", ((TextView) login.findViewById(R.id.name)).getText().toString());
        // The button stays disabled until the picture, the gender and the city are all set.
        assertFalse(login.findViewById(R.id.next_btn).isEnabled());
        Ui.tap(login, R.id.uploadimage);
        Ui.pick(1); // 从相册选择 (the camera needs the media provider, which Robolectric has not)
        Ui.answerPicture(login); // the gallery
        Ui.answerPicture(login); // the crop
        Ui.tap(login, R.id.gender);
        Ui.pick(0); // 男
        Ui.until(host, () -> login.findViewById(R.id.next_btn).isEnabled()); // the city comes from the location
        assertEquals("北京市", ((TextView) login.findViewById(R.id.location)).getText().toString());
        Ui.tap(login, R.id.next_btn);
        host.run(500);

        assertTrue(login.getCurrentFragment() instanceof RegisterPhoneFragment);
        // Accounts.register returns the phone of a user who already exists, so this attempt must
        // be refused as already registered.
        Ui.type(login, R.id.phone_number_et, Accounts.register("先来的"));
        Ui.type(login, R.id.password, "secret1");
        Ui.tap(login, R.id.next_btn);
        Ui.tapDialog(R.id.right_btn_tv); // 确定: send the code
        Ui.until(host, () -> ShadowToast.showedToast("该账号已注册"));
        Thread.sleep(600); // the user reads the toast (two taps within 0.5 s count as one)

        // A new number that nobody has registered yet.
        Ui.type(login, R.id.phone_number_et, "13911110001");
        Ui.tap(login, R.id.next_btn);
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> login.getCurrentFragment() instanceof RegisterVerifyCodeFragment);
        // The code the app sent is carried in the fragment's arguments under verify_code.
        String sms = login.getCurrentFragment().getArguments().getString("verify_code");
        // Forms a code that always differs: add one, wrap at 10000, pad to four digits, e.g.
        // "0123" gives "0124" and "9999" gives "0000".
        Ui.type(login, R.id.input_et, String.format("%04d", (Integer.parseInt(sms) + 1) % 10000));
        Ui.until(host, () -> ShadowToast.showedToast("验证码错啦，请重新输入"));
        host.run(500);
        // A wrong code leaves the user on the code screen to try again.
        assertTrue(login.getCurrentFragment() instanceof RegisterVerifyCodeFragment);
        Ui.type(login, R.id.input_et, sms);

        Ui.until(host, () -> host.top() instanceof FirstAddContactActivity);
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(LoginChecker.isLoggedIn());
        // Registration closes both the login activity and the choice screen behind it.
        assertTrue(login.isDestroyed() && choose.isDestroyed());
        JsonObject me = Accounts.post("/v3/userInfo/show", "id", DemoApplication.getCurrentUserId()).getAsJsonObject("data");
        assertEquals("新人", me.get("nickname").getAsString());
        assertEquals("北京市", me.get("city").getAsString());
        // The first gender option, picked at index 0 above, is stored as 1.
        assertEquals(1, me.get("gender").getAsInt());
        // Only checks that some picture path was stored from the cropped gallery picture.
        assertTrue(me.get("picPath").getAsString().length() > 0);
    }
}
