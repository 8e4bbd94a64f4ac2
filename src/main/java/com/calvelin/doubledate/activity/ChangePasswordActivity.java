/*
 * Password reset screen. The user enters a phone number, a verification code and a new password.
 * One button requests an SMS code, and the other checks the form and submits. When
 * AppSettings.skipVerifyCode is set, the code request and the countdown are off and a fixed code
 * is sent instead. The countdown reads the time stored under LAST_VERIFY_CODE_TIME, re-posts
 * itself every second on the main handler, and is removed in onDestroy so it does not outlive the
 * screen.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calvelin.doubledate.AppSettings;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.UserApi;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.PhotoUtils;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "ChangePasswordActivity";
	
	private static final String LAST_VERIFY_CODE_TIME = "last_verify_code_time";
	/**
	 * Read once when the class loads, so it stays fixed for the life of the process.
	 */
	private static final boolean bypassVerify = AppSettings.skipVerifyCode;

	private EditText phoneEdit;
	private EditText verifyCodeEdit;
	private EditText newPasswordEdit;

	private Button getCodeButton;
	private Button changeButton;

	private String phoneNumber;
	private String newPassword;
	private String account;
	/**
	 * validateForm compares the typed code with this value using equals. While it is null, every
	 * code fails unless verification is bypassed.
	 */
	String expectedCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_change_password);

		phoneEdit = (EditText) findViewById(R.id.phone_number_et);
		verifyCodeEdit = (EditText) findViewById(R.id.phone_code_et);
		newPasswordEdit = (EditText) findViewById(R.id.new_password_et);

		getCodeButton = (Button) findViewById(R.id.get_verify_code_btn);
		changeButton = (Button) findViewById(R.id.change_password_btn);

		getCodeButton.setOnClickListener(this);
		changeButton.setOnClickListener(this);

	}

	@Override
	public void back(View view) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!bypassVerify) {
			MainHandler.getUiHandler().removeCallbacks(countdownRunnable);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_verify_code_btn:
			if (!bypassVerify) {
				requestVerifyCode();
			}
			break;
		case R.id.change_password_btn:
			validateForm();
			break;
		default:
			break;
		}
	}

	private void validateForm() {
		// Trimmed and lowercased here, and this same value is sent as the account in
		// changePassword.
		account = phoneEdit.getText().toString().trim().toLowerCase();
		newPassword = newPasswordEdit.getText().toString().trim();
		String code = verifyCodeEdit.getText().toString();
		if (TextUtils.isEmpty(account)) {
			Toast.makeText(this, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
			return;
		}
		if (TextUtils.isEmpty(newPassword)) {
			Toast.makeText(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			newPasswordEdit.requestFocus();
			return;
		}
		if (!bypassVerify && TextUtils.isEmpty(code)) {
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();
			return;
		}
		// This check comes after the empty check, so an empty code gets its own message rather
		// than a mismatch.
		if (!bypassVerify && !code.equals(expectedCode)) {
			Toast.makeText(this, "\u9a8c\u8bc1\u7801\u8f93\u5165\u9519\u8bef", Toast.LENGTH_SHORT).show();
			return;
		}
		changePassword();
	}

	private void changePassword() {
		// Stored on the application before the request is sent, so it is set whatever the server
		// replies.
		DemoApplication.password = newPassword;
		// 跳过短信验证时提交固定的验证码
		String code = bypassVerify ? "YOUR_BYPASS_VERIFY_CODE" : verifyCodeEdit.getText().toString();
		UserApi.changePassword(account, newPassword, code, new ChangePasswordResponseHandler(this));
	}

	private void requestVerifyCode() {
		String phone = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u7535\u8bdd\u53f7\u7801", Toast.LENGTH_SHORT).show();
			return;
		}
		// Numbers that PhotoUtils.isPhoneNumber rejects stop here, before any request is made.
		if (!PhotoUtils.isPhoneNumber(phone)) {
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7535\u8bdd\u53f7\u7801", Toast.LENGTH_SHORT).show();
			return;
		}
		phoneNumber = phone;
		UserApi.getVerifyCode(phoneNumber, new VerifyCodeResponseHandler(this));
	}
	
	/**
	 * Within 60 s of the stored time, the button is disabled, shows the seconds left and schedules
	 * itself again. For example, 15500 ms after the stored time, 15500/1000 = 15 and the button
	 * shows "(45)". Once more than 60000 ms have passed, the button is enabled again. A missing
	 * key reads as 0, so it is enabled at once. The isFinishing check ends the loop when the
	 * screen closes.
	 */
	final void updateCountdown() {
		if (getCodeButton != null && !isFinishing()) {
			long lastTime = AppPreferences.getInstance(this).getLong(LAST_VERIFY_CODE_TIME, 0L);
			long now = System.currentTimeMillis();
			if (now - lastTime > 60 * 1000) {
				getCodeButton.setClickable(true);
				getCodeButton.setText("\u91cd\u65b0\u83b7\u53d6");
			} else {
				getCodeButton.setClickable(false);
				getCodeButton.setText("(" + (60 - (now - lastTime) / 1000) + ")");
				MainHandler.getUiHandler().postDelayed(countdownRunnable, 1000L);
			}
		}
	}

	/**
	 * Created as a field so onDestroy can remove the same instance that updateCountdown posts.
	 */
	private Runnable countdownRunnable = new Runnable() {

		@Override
		public void run() {
			updateCountdown();
		}
	};
}
