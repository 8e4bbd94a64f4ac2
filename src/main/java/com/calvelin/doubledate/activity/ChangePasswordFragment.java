/*
 * First step of resetting a password: collecting the phone number. The field is prefilled from
 * DemoApplication.currentUserId. On each text change, the clear icon and the next button are
 * enabled only when the trimmed input has at least 11 characters. The next button is handled by
 * ChangePasswordClickListener. verifyPhone checks the number and asks for confirmation in a
 * DDAlertDialog whose answer is handled by ChangePasswordDialogCallback.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvelin.doubledate.Constants;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;

public class ChangePasswordFragment extends LoginRegisterBaseFragment implements TextWatcher, View.OnClickListener {

    private static final boolean DEBUG          = Constants.DEBUG_ENABLED;
    private EditText             phoneEdit;
    String                       phone;
    private ImageView            clearIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout params are not applied against
        // the container.
        return inflater.inflate(R.layout.forget_password_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefilled with the phone number from the application state (LoginFragment stores the typed one there).
        phone = DemoApplication.currentUserId;
        phoneEdit = (EditText) view.findViewById(R.id.phone_number_et);
        phoneEdit.setText(phone);
        clearIcon = (ImageView) view.findViewById(R.id.clear);
        clearIcon.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
        getNextButton().setText("下一步");
        getNextButton().setVisibility(View.VISIBLE);
        getNextButton().setOnClickListener(new ChangePasswordClickListener(this));
        // Sets the initial state from the prefilled number, since setText ran before the watcher
        // was added.
        updateClearState();
    }

    private void updateClearState() {
        // Example: 10 digits hide the icon and disable next; 11 or more show the icon and enable
        // next.
        clearIcon.setVisibility(isPhoneLengthValid()? View.VISIBLE: View.GONE);
        setNextEnabled(isPhoneLengthValid());
    }

    final void verifyPhone() {
        // The trimmed, lowercased value is stored in the field, which the dialog callback can read
        // through this fragment.
        phone = phoneEdit.getText().toString().trim().toLowerCase();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getActivity(), "手机号不能为空哦", Toast.LENGTH_SHORT);
            phoneEdit.requestFocus();
        } else if (!NetworkUtils.isValidPhone(phone)) {
            ToastUtils.showToast(getActivity(), "请输入格式正确的手机号码", Toast.LENGTH_SHORT);
        } else {
            // 发送验证短消息.
            DDAlertDialog ddAlertDialog = new DDAlertDialog(getActivity());
            ddAlertDialog.setListener(new ChangePasswordDialogCallback(this, ddAlertDialog));
            ddAlertDialog.setTitleText("验证手机号");
            ddAlertDialog.setContentText("我们将发送验证码到该手机 " + phone);
            ddAlertDialog.setButtonTexts("修改", "确定");
            ddAlertDialog.show();
        }
    }

    private boolean isPhoneLengthValid() {
        String phone = phoneEdit.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && phone.length() >= 11;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clearing fires afterTextChanged, which hides the icon and disables next.
                phoneEdit.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearState();
    }
}
