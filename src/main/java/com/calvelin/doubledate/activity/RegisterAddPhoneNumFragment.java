/*
 * Asks for a phone number during registration and starts the verification-code request for it. A
 * TextWatcher keeps the next button enabled only while the trimmed field is non-empty. Tapping
 * next validates the number, unless the build skips the format check, and then shows a
 * confirmation dialog with the number. Confirming hands the number to the hosting
 * AddPhoneNumActivity through verifyCodeRequest. An optional uid can be passed in the arguments
 * under ARG_UID_KEY.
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
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.BuildConfig;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.ToastUtils;

public class RegisterAddPhoneNumFragment extends LoginRegisterBaseFragment implements TextWatcher, View.OnClickListener {
    public static final String ARG_UID_KEY = "key_uid";
    /**
     * Build-time switch; when it is true, any non-empty input is accepted as a phone number.
     */
    private static final boolean skipFormatCheck = BuildConfig.SKIP_PHONE_FORMAT_CHECK;
    String uid;

    String phoneNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params that depend on the fragment container are
        // not applied to the root.
        return inflater.inflate(R.layout.register_add_phone_num_fragment, null);
    }

    private EditText phoneEdit;

    @Override
    public void onViewCreated(View inflate, Bundle savedInstanceState) {
        super.onViewCreated(inflate, savedInstanceState);
        phoneEdit = (EditText) inflate.findViewById(R.id.phone_number_et);
        phoneEdit.addTextChangedListener(this);
        // Sets the button state before any typing, e.g. when the field comes back with restored
        // text.
        setNextEnabled(isPhoneEntered());
        getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click, so an empty field never starts a request.
                if (isPhoneEntered()) requestVerifyCode();
            }
        });

        // 解析获取uid
        if (getArguments() != null) {
            uid = getArguments().getString(ARG_UID_KEY, null);
        }
        if (TextUtils.isEmpty(uid)) {

        }
    }

    @Override
    public void onClick(View v) {

    }

    private boolean isPhoneEntered() {
        // Only emptiness after trimming matters, so input made only of spaces counts as empty.
        String name = phoneEdit.getText().toString().trim().toLowerCase();
        return !TextUtils.isEmpty(name);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluated after every edit, so clearing the field disables next at once.
        setNextEnabled(isPhoneEntered());
    }

    final void requestVerifyCode() {
        // The trimmed, lower-cased text is stored in phoneNumber, which the dialog shows and the
        // confirm callback sends.
        phoneNumber = phoneEdit.getText().toString().trim().toLowerCase();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this.getActivity(), "手机号不能为空哦", Toast.LENGTH_SHORT);
            phoneEdit.requestFocus();
            return;
        } else if (!skipFormatCheck && !MessageTextUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.show(this.getActivity(), "请输入格式正确的手机号码", Toast.LENGTH_SHORT);
            return;
        } else {
            final DDAlertDialog alertDialog = new DDAlertDialog(getActivity());
            alertDialog.setListener(new DDAlertDialog.AlertDialogUser() {

                @Override
                public void onClickRight() {
                    // Confirming dismisses the dialog. The cast that follows requires the host
                    // activity to be AddPhoneNumActivity.
                    alertDialog.dismiss();
                    ((AddPhoneNumActivity) getActivity()).verifyCodeRequest(phoneNumber);
                }

                @Override
                public void onClickLeft() {
                }
            });
            alertDialog.setTitleText("获取验证码");
            // The content view shows the number to be confirmed in register_dialog_phone_num_tv.
            View contentView = View.inflate(getActivity(), R.layout.register_verify_code_content_view, null);
            ((TextView) contentView.findViewById(R.id.register_dialog_phone_num_tv)).setText(phoneNumber);
            alertDialog.setContent(contentView);
            alertDialog.setTitleBackground(R.drawable.register_get_verify_code_dialog_title_bg_shape);
            // Left label "修改" and right label "确定"; the right button runs onClickRight, which
            // sends the request.
            alertDialog.setButtons("修改", "确定");
            alertDialog.show();
        }
    }
}
