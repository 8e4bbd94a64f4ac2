/*
 * Lets the user type a new password, shows or hides it, and sends it to the server, as one step of
 * the login and register flow. onViewCreated reads an optional "verify_code" argument. It wires
 * the password field so the next button is enabled only while the trimmed text has at least six
 * characters, and hands the button to SetPasswordClickListener. submit() captures the current user
 * id and the trimmed password into fields, rejects an empty password, and calls changePassword.
 * performLogin() then logs in with those same fields, so it needs submit() to have run first.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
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
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.KeyboardUtils;
import com.calvelin.doubledate.utils.ToastUtils;

public class SetNewPasswordFragment extends LoginRegisterBaseFragment implements TextWatcher, View.OnClickListener{
    private String account;
    private String newPassword;
    boolean loading;
    private EditText passwordInput;

    private boolean passwordVisible = false;
    private ImageView eyeIcon;
    private String verifyCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout parameters are ignored and
        // the view is not attached here.
        return inflater.inflate(R.layout.set_new_pwd_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            verifyCode = getArguments().getString("verify_code");
        }
        if (TextUtils.isEmpty(verifyCode)) {
        }

        passwordInput = (EditText) view.findViewById(R.id.password);
        passwordInput.addTextChangedListener(this);
        eyeIcon = (ImageView) view.findViewById(R.id.eye);
        eyeIcon.setOnClickListener(this);

        getNextButton().setText("完成");
        getNextButton().setVisibility(View.VISIBLE);
        // Sets the starting state from whatever text the field already holds, so an empty field
        // starts with the button disabled.
        setNextEnabled(isPasswordValid());
        getNextButton().setOnClickListener(new SetPasswordClickListener(this));

        updateEyeState();

        KeyboardUtils.showSoftInput(getActivity(), passwordInput);
    }

    /**
     * The stored account and newPassword are read again later by performLogin, so they must be set
     * here before any login attempt.
     */
    final void submit() {
        account = DemoApplication.currentUserId;
        newPassword = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(getActivity(), "密码不能为空哦", Toast.LENGTH_SHORT);
            passwordInput.requestFocus();
            return;
        }

        resetPassword();
    }

    private void resetPassword() {
        DemoApplication.currentUsername = newPassword;
        // In debug builds a fixed literal is sent. Otherwise the verify code from the arguments is
        // sent, or an empty string when there was none.
        String extra = Constants.DEBUG_ENABLED ? "moonmoon" : !TextUtils.isEmpty(verifyCode) ? verifyCode : "";
        ApiRequestManager.changePassword(account, newPassword, extra, new SetPasswordCallback(this));
    }

    final void performLogin() {
        // The flag is set before the dialog appears, and nothing in this class clears it.
        loading = true;
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new PasswordCancelListener(this));
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();

        // Logs in with the new password just stored; LoginCallback receives the dialog along with
        // the fragment.
        ApiRequestManager.loginWithPassword(account, newPassword, new LoginCallback(this,pd));
    }

    /**
     * The text is trimmed before it is measured. For example, "  abc12 " trims to "abc12", which
     * has length 5 and so is rejected.
     */
    private boolean isPasswordValid() {
        String passwordStr = passwordInput.getText().toString().trim();
        return !TextUtils.isEmpty(passwordStr) && passwordStr.length() >= 6;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-checks after every edit, so the button follows the current text.
        setNextEnabled(isPasswordValid());
    }

    private void updateEyeState() {

        if (passwordVisible) {
            // HideReturnsTransformationMethod shows the characters as typed, and the red eye marks
            // the visible state.
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIcon.setImageResource(R.drawable.pwd_eye_red);
        }
        else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeIcon.setImageResource(R.drawable.pwd_eye_gray);
        }
        // Asks for a redraw so the new transformation shows at once.
        passwordInput.postInvalidate();
    }

    @Override
    public void onClick(View v) {
        // Only the eye icon is handled; it flips the visibility flag and reapplies it.
        switch (v.getId()) {
            case R.id.eye:
                passwordVisible = !passwordVisible;
                updateEyeState();
                break;
        }
    }
}
