/*
 * Phone-number and password entry, labelled as step three of registration. Both fields share one
 * TextWatcher, and it enables next only when the trimmed phone has at least 11 characters and the
 * trimmed password at least 6. An eye icon toggles whether the password is masked.
 * requestVerifyCode checks the values again, stores them in fields and shows a confirmation
 * dialog; its PhoneDialogCallback receives this fragment and that dialog. An optional uid argument
 * sets uid and hasUid.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvelin.doubledate.Constants;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.KeyboardUtils;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;

public class RegisterPhoneFragment extends LoginRegisterBaseFragment implements TextWatcher, View.OnClickListener {

	public static final String UID_KEY = "key_uid";
	/**
	 * Reset on every onViewCreated and set only when the arguments carry a non-empty uid under
	 * UID_KEY, so a recreated view keeps no stale value.
	 */
	boolean hasUid = false;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.register_add_phone_fragment, null);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hasUid = false;
		if(getArguments()!=null) {
			// A missing key yields null, which TextUtils.isEmpty treats as empty.
			uid = getArguments().getString(UID_KEY, null);
			if(!TextUtils.isEmpty(uid)) {
				hasUid = true;
			}
		}
		phoneInput = (EditText) view.findViewById(R.id.phone_number_et);
		passwordInput = (EditText) view.findViewById(R.id.password);
		phoneInput.addTextChangedListener(this);
		passwordInput.addTextChangedListener(this);
		eyeButton = (ImageView) view.findViewById(R.id.eye);
		eyeButton.setOnClickListener(this);
		getNextButton().setText("(3/3)下一步");
		getNextButton().setVisibility(View.VISIBLE);
		// Sets the enabled state once for the initial text, before any edit triggers
		// afterTextChanged.
		setNextEnabled(isInputValid());
		getNextButton().setOnClickListener(new RegisterPhoneClickListener(this));
		// Applies the starting state, with passwordVisible false: masked text and the gray eye.
		updatePasswordVisibility();
		KeyboardUtils.showKeyboard(getActivity(), phoneInput);
	}

	private EditText phoneInput, passwordInput;

	private boolean passwordVisible = false;

	private void updatePasswordVisibility() {
		if (passwordVisible) {
			passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			eyeButton.setImageResource(R.drawable.pwd_eye_red);
		} else {
			passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			eyeButton.setImageResource(R.drawable.pwd_eye_gray);
		}
		// Requests a redraw so the changed transformation shows.
		passwordInput.postInvalidate();
	}

	//toggles password visibility
	private ImageView eyeButton;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.eye: {
				// Each tap flips the flag, and the update applies the matching transformation and
				// icon.
				passwordVisible = !passwordVisible;
				updatePasswordVisibility();
			}
			break;
		}
	}

	private boolean isInputValid() {
			// Length is counted after trimming but includes inner spaces. For example, "138 0013
			// 8000" has 13 characters and passes the 11-character check.
			String phoneInput = this.phoneInput.getText().toString().trim().toLowerCase();
			String passwordInput = this.passwordInput.getText().toString().trim();
			return !TextUtils.isEmpty(phoneInput) && phoneInput.length() >= 11
					&& !TextUtils.isEmpty(passwordInput) && passwordInput.length() >= 6;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		setNextEnabled(isInputValid());
	}


	/**
	 * phone and password are captured by requestVerifyCode from the fields; uid comes from the
	 * arguments in onViewCreated.
	 */
	String	phone,password, uid;

	final void requestVerifyCode() {

			phone = this.phoneInput.getText().toString().trim().toLowerCase();
			password = this.passwordInput.getText().toString().trim();

			// The checks run in order and stop at the first failure: empty phone, then empty
			// password, then the phone format. The format check is skipped entirely when
			// Constants.DEBUG_ENABLED is true.
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast(getActivity(), "手机号不能为空哦", Toast.LENGTH_SHORT);
				this.phoneInput.requestFocus();
			} else if (TextUtils.isEmpty(password)) {
				ToastUtils.showToast(getActivity(), "密码不能为空哦", Toast.LENGTH_SHORT);
				this.passwordInput.requestFocus();
			} else if (!Constants.DEBUG_ENABLED && !NetworkUtils.isPhoneNumber(phone)) {
				ToastUtils.showToast(getActivity(), "请输入格式正确的手机号码", Toast.LENGTH_SHORT);
			} else {
				// The dialog only asks for confirmation; acting on the choice is left to
				// PhoneDialogCallback.
				final DDAlertDialog dialog = new DDAlertDialog(getActivity());
				dialog.setListener(new PhoneDialogCallback(this, dialog));
				dialog.setTitleText("获取验证码");
				dialog.setContentText("我们将发送验证码至\n" + phone);
				dialog.setButtonTexts("修改", "确定");
				dialog.show();
			}
	}
}
