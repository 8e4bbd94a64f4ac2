/*
 * Second registration step: reads a phone number and password and hands them to the verify-code
 * step through static fields on DemoApplication, not through intent extras. Normally it checks the
 * phone format and asks the user to confirm the number in a dialog first. When verification is
 * bypassed, it skips both and opens the next step at once.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.AppSettings;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.PhotoUtils;

public class RegisterStepPhoneActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText passwordEdit;
	private Button nextButton;
	String phone, password;

	/**
	 * Copied from AppSettings when the activity object is created.
	 */
	private boolean bypassVerify = AppSettings.skipVerifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_step_phone);

		phoneEdit = (EditText) findViewById(R.id.phone_number_et);
		passwordEdit = (EditText) findViewById(R.id.password);
		nextButton = (Button) findViewById(R.id.register_next_step_btn);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void back(View view) {
		finish();
	}

	private void submitPhone() {
		// Trimmed and lowercased, the same way the account is handled on the password reset
		// screen.
		phone = phoneEdit.getText().toString().trim().toLowerCase();
		password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a\u54e6", Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
			return;
		} 
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\u54e6", Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();
			return;
		}
		// With bypass on, the format check is skipped as well, so any non-empty text moves on.
		if (!bypassVerify && !PhotoUtils.isPhoneNumber(phone)) {
			Toast.makeText(this, "\u8bf7\u8f93\u5165\u683c\u5f0f\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
		} else {
			
			if (bypassVerify) {
				DemoApplication.phoneNumber = phone;
				DemoApplication.password = password;
				Intent intent = new Intent(this, RegisterStepVerifyCodeActivity.class);
				startActivity(intent);
				return;
			}
			// The right button stores the phone and password and opens the verify step. The left
			// or any other button only closes the dialog, so the user can edit the number. The
			// dialog is dismissed in every case.
			final DDAlertDialog dialog = new DDAlertDialog(this);
			dialog.setOnButtonClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.dialog_right_btn:
						Intent intent = new Intent(RegisterStepPhoneActivity.this, RegisterStepVerifyCodeActivity.class);
						DemoApplication.phoneNumber = phone;
						DemoApplication.password = password;
						startActivity(intent);
						break;
					case R.id.dialog_left_btn:
					default:
						break;
					}
					dialog.dismiss();
				}
			});

			dialog.setTitleText("\u83b7\u53d6\u9a8c\u8bc1\u7801");

			View view = View.inflate(this, R.layout.register_verify_code_content_view, null);
			TextView phoneView = (TextView) view.findViewById(R.id.register_dialog_phone_num_tv);
			// Shows the number that was entered so the user can confirm it before a code is
			// requested.
			phoneView.setText(phone);
			dialog.setContent(view);

			dialog.setTitleBackground(R.drawable.register_get_verify_code_dialog_title_bg_shape);
			dialog.setButtonTexts("\u4fee\u6539", "\u786e\u5b9a");

			dialog.show();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_next_step_btn:
			submitPhone();
			break;
		}
	}

}
