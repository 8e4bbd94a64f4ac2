/*
 * Handles the verification-code step for three flows chosen by arguments: plain registration,
 * WeChat and password change. It shows the number held in DemoApplication.currentUserId and
 * records the send time in AppPreferences. A resend countdown re-posts itself each second on the
 * main handler through ResendButtonUpdateRunnable. submitCode shows a non-cancelable progress
 * dialog and then branches. WeChat verifies through ApiRequestManager.registerUser, and password
 * change forwards the typed digits to the set-new-password screen. Registration starts an upload
 * thread; registerUser builds a User from RegisterUser and calls loginUser. With DEBUG_MODE on, a
 * fixed code replaces the typed digits.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelin.doubledate.Constants;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.RegisterUser;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.KeyboardUtils;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.regex.Pattern;

public class RegisterVerifyCodeFragment extends LoginRegisterBaseFragment implements View.OnClickListener {

	private TextView resendView; //重新发送
	private static final boolean DEBUG_MODE = Constants.DEBUG_ENABLED;
	private TextView phoneNumView;
	public static final String KEY_FROM_WECHAT = "key_from_wechat";
	private boolean fromWechat;
	public static final String KEY_FROM_CHANGE_PWD = "key_from_change_pwd";
	boolean fromChangePwd;
	public static final String KEY_UID = "key_uid";
	private String uid;
	/**
	 * Preference key for the epoch-millisecond time of the last send. Because it lives in
	 * preferences, it outlives this fragment instance.
	 */
	private static final String LAST_VERIFY_CODE_TIME = "last_verify_code_time";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.register_verify_fragment, null);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		phoneNumView = (TextView) view.findViewById(R.id.phone_num);
		phoneNum = DemoApplication.currentUserId;
		phoneNumView.setText("短信验证码已发送至" + phoneNum);
		//验证码
		codeInput = (EditText) view.findViewById(R.id.input_et);

		resendView = (TextView) view.findViewById(R.id.resend_verify_code);
		resendView.setOnClickListener(this);

		if (getArguments() != null) {
			verifyCode = getArguments().getString("verify_code");
			// Stamps the send time whenever arguments are present, then refreshes the resend
			// label, which starts the 60-second countdown.
			AppPreferences.getInstance(getActivity()).putLong(LAST_VERIFY_CODE_TIME, System.currentTimeMillis());
			updateResendButton();
			fromWechat = getArguments().getBoolean(KEY_FROM_WECHAT);
			fromChangePwd = getArguments().getBoolean(KEY_FROM_CHANGE_PWD);
			uid = getArguments().getString(KEY_UID, null);
		}
		if (fromWechat) {
			if (TextUtils.isEmpty(uid)) {

			}
		}

		//验证码输入组件
		codeInput.addTextChangedListener(new VerifyCodeWatcher(this));
		KeyboardUtils.showKeyboard(getActivity(), codeInput);
		// This step has no next button, so the base-class button is hidden.
		getNextButton().setVisibility(View.GONE);
	}

	String verifyCode;

	EditText codeInput;

	ProgressDialog progressDialog;


	/**
	 * Removes every non-digit, so " 12-34 56" becomes "123456"; null or empty input returns "".
	 */
	String extractDigits(String input) {
		String pattern = "[^0-9]";
		if (TextUtils.isEmpty(input)) {
			return "";
		}
		return Pattern.compile(pattern).matcher(input).replaceAll("").trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.resend_verify_code:
				confirmResend();
				break;
		}
	}

	String phoneNum;

	final void sendVerifyCode() {
		// WeChat wins if both flags are set: 3 for WeChat, otherwise 2 for password change,
		// otherwise 1.
		int type = fromWechat ? 3 : fromChangePwd ? 2 : 1;
		ApiRequestManager.updateStatusByType(phoneNum, type, new SendCodeCallback(this));
	}

	final void updateResendButton() {
		// Ticks arrive one second after posting, possibly after the activity starts finishing; in
		// that case no label change or new tick happens.
		if (resendView != null && getActivity() != null && !getActivity().isFinishing()) {
			long lastTime = AppPreferences.getInstance(getActivity()).getLong(LAST_VERIFY_CODE_TIME, 0L);
			long now = System.currentTimeMillis();
			// Example: a send made 25,000 ms ago shows 60 - 25 = 35 and posts another tick. Once
			// more than 60,000 ms have passed, the label becomes clickable and no tick is posted,
			// which ends the loop. A missing time reads as 0 and so counts as expired.
			if (now - lastTime > 1000 * 60) {
				resendView.setTextColor(0xFFFF5A5F);
				resendView.setClickable(true);
				resendView.setText("重新发送");
			} else {
				resendView.setTextColor(0xFFBEBEBE);
				resendView.setClickable(false);
				resendView.setText("重新发送(" + (60 - (now - lastTime) / 1000) + ")");
				MainHandler.getHandler().postDelayed(countdownRunnable, 1000);
			}
		}
	}

	/**
	 * A single instance per fragment, so every posted tick is the same Runnable.
	 */
	private Runnable countdownRunnable = new ResendButtonUpdateRunnable(this);

	private void startBackgroundTask() {
		// The upload work runs off the main thread in UploadPicRunnable, which is given this
		// fragment.
		new Thread(new UploadPicRunnable(this)).start();
	}

	final void registerUser() {
		User user = new User();
		// Profile fields come from the RegisterUser singleton filled by the earlier registration
		// steps.
		RegisterUser reg = RegisterUser.getInstance();
		user.phoneNum = phoneNum;
		user.birthday = reg.birthday;
		user.city = reg.city;
		user.gender = reg.gender;
		user.nickname = reg.nickName;
		user.password = DemoApplication.currentUsername;
		user.university = reg.university;
		user.picPath = reg.serverPicPath;
		String verify = extractDigits(codeInput.getText().toString());
		// The outcome is handled by VerifyCodeRegisterCallback, which holds this fragment.
		ApiRequestManager.loginUser(user, DEBUG_MODE ? "moonmoon" : verify, new VerifyCodeRegisterCallback(this));
	}

	private void confirmResend() {
		DDAlertDialog dialog = new DDAlertDialog(getActivity());
		dialog.setListener(new VerifyCodeDialogListener(this, dialog));
		dialog.setTitleText("重新发送验证码");
		dialog.setContentText("我们将发送验证码至\n" + DemoApplication.currentUserId);
		dialog.setButtonTexts("修改", "确定");
		dialog.show();
	}

	final void submitCode() {
		// Each call creates a new dialog and overwrites progressDialog. It is non-cancelable, so
		// only code can dismiss it, as finishWithVerifyCode does.
		progressDialog = new ProgressDialog(getActivity());
		if (fromWechat || fromChangePwd) {
			progressDialog.setMessage("正在验证，请稍等...");
		} else {
			progressDialog.setMessage("正在注册，请稍等...");
		}

		progressDialog.setCancelable(false);
		progressDialog.show();
		// The branch order matches sendVerifyCode, so WeChat takes precedence over password
		// change.
		if (fromWechat) {
			verifyWithSmsCode();
		} else if (fromChangePwd) {
			finishWithVerifyCode();
		} else {
			startBackgroundTask();
		}
	}

	private void finishWithVerifyCode() {
		Bundle args = new Bundle();
		// Passes the typed digits under "verify_code", not the verifyCode field read from the
		// arguments.
		String verifyCode = extractDigits(codeInput.getText().toString());
		args.putString("verify_code", verifyCode);
		LoginActivity.start(getActivity(), LoginActivity.setNewPasswordFragmentName, args);
		progressDialog.dismiss();
	}

	private void verifyWithSmsCode() {
		String verify = extractDigits(codeInput.getText().toString());
		ApiRequestManager.registerUser(DEBUG_MODE ? "moonmoon" : verify, DemoApplication.currentUserId, DemoApplication.currentUsername, new VerifyCodeCallback(this));
	}

}
