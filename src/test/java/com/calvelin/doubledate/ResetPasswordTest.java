/*
 * Checks the forgotten-password flow and the code field's backspace behaviour. From the login
 * fragment, "forget password" keeps the typed phone, an unknown phone is refused in a dialog, and
 * the right code leads to a new-password step that needs six characters and finally logs the user
 * in. The second test logs out first if needed, because the login state is held by the app across
 * tests. The sent code is again read from the fragment's arguments.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelin.doubledate.activity.ChangePasswordFragment;
import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.LoginActivity;
import com.calvelin.doubledate.activity.RegisterVerifyCodeFragment;
import com.calvelin.doubledate.activity.SetNewPasswordFragment;
import com.calvelin.doubledate.utils.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password: phone, SMS code, new password, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndLogsIn() throws Exception {
        String phone = Accounts.register("健忘");
        Host host = new Host();
        Activity main = Ui.startMain(host);
        LoginActivity.start(main, LoginActivity.loginFragmentName);
        // The login screen opens directly on its login fragment, skipping the choice screen.
        LoginActivity login = (LoginActivity) host.run(500);
        Ui.type(login, R.id.phone_number_et, phone);
        Ui.tap(login, R.id.forget_pwd);
        // The reset replaces the fragment inside the same activity; no new activity is started.
        assertTrue(host.run(500) == login);
        assertTrue(login.getCurrentFragment() instanceof ChangePasswordFragment);
        assertEquals("the typed phone is kept", phone, ((TextView) login.findViewById(R.id.phone_number_et)).getText().toString());

        Ui.type(login, R.id.phone_number_et, "13922220009"); // a typo: nobody's phone
        Ui.tap(login, R.id.next_btn);
        Ui.tapDialog(R.id.right_btn_tv); // 确定: send the code
        // title() reads the latest dialog's title, which names the unknown phone.
        Ui.until(host, () -> title().equals("手机号未注册"));
        Ui.tapDialog(R.id.left_btn_tv); // 取消
        Thread.sleep(600); // two taps within 0.5 s count as one

        Ui.type(login, R.id.phone_number_et, phone);
        Ui.tap(login, R.id.next_btn);
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> login.getCurrentFragment() instanceof RegisterVerifyCodeFragment);
        // Typing the code from the fragment's arguments advances to the new-password step without
        // any button.
        Ui.type(login, R.id.input_et, login.getCurrentFragment().getArguments().getString("verify_code"));
        Ui.until(host, () -> login.getCurrentFragment() instanceof SetNewPasswordFragment);
        // Five characters keep the button disabled.
        Ui.type(login, R.id.password, "12345");
        assertFalse("six characters at least", login.findViewById(R.id.next_btn).isEnabled());
        Ui.type(login, R.id.password, "654321");
        Ui.tap(login, R.id.next_btn);

        Ui.until(host, () -> host.top() instanceof FirstAddContactActivity);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(LoginChecker.isLoggedIn());
        // The login activity is destroyed once the reset has logged the user in.
        assertTrue(login.isDestroyed());
    }

    /** Backspace on the code field: down to the empty "- - - -" and once more, then the code still works. */
    @Test
    public void backspaceOnTheEmptyCodeFieldKeepsTheScreen() throws Exception {
        String phone = Accounts.register("手滑");
        Host host = new Host();
        if (LoginChecker.isLoggedIn()) { // the other test logged in
            DemoApplication.getInstance().logout(null);
            host.run(500);
        }
        Activity main = Ui.startMain(host);
        LoginActivity.start(main, LoginActivity.loginFragmentName);
        LoginActivity login = (LoginActivity) host.run(500);
        Ui.type(login, R.id.phone_number_et, phone);
        Ui.tap(login, R.id.forget_pwd);
        host.run(500);
        Ui.tap(login, R.id.next_btn);
        Ui.tapDialog(R.id.right_btn_tv);
        Ui.until(host, () -> login.getCurrentFragment() instanceof RegisterVerifyCodeFragment);
        EditText code = (EditText) login.findViewById(R.id.input_et);
        // The field shows four slots, filled from the left, so one digit reads as "1 - - -".
        code.setText("1");
        assertEquals("1 - - -", code.getText().toString());
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("- - - -", code.getText().toString());
        // A second delete on the already empty pattern must leave the pattern unchanged and the
        // screen open.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("- - - -", code.getText().toString());

        // After the deletes, typing the right code must still advance the flow.
        code.setText(login.getCurrentFragment().getArguments().getString("verify_code"));
        Ui.until(host, () -> login.getCurrentFragment() instanceof SetNewPasswordFragment);
    }

    private static String title() {
        // Reads the title text of the most recently created dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString();
    }
}
