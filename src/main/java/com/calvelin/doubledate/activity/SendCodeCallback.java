/*
 * Handles the reply to an SMS code request. Success stores the returned code on the fragment for
 * later comparison, confirms with a toast, saves the send time under last_verify_code_time and
 * refreshes the resend button. Failure turns the server's DataBean code into a toast, or for code
 * 411 into a dialog that offers registration.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class SendCodeCallback implements ResultCallback<NormalReceiveBean> {

    final RegisterVerifyCodeFragment fragment;

    SendCodeCallback(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(NormalReceiveBean normalReceiveBean) {
        // A null body is ignored, so neither the stored code nor the timestamp changes.
        if (normalReceiveBean != null) {
            fragment.verifyCode = normalReceiveBean.smsCode;
            ToastUtils.showToast(fragment.getActivity(), "验证码已发送，请查收", Toast.LENGTH_SHORT);
            AppPreferences appPreferences = AppPreferences.getInstance(fragment.getActivity());
            appPreferences.putLong("last_verify_code_time", System.currentTimeMillis());
            fragment.updateResendButton();
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(Object... objects) {
        // A null or empty error array shows nothing at all.
        if (objects != null && objects.length > 0) {
            Object object = objects[0];

            if (object != null && object instanceof DataBean) {
                // For example, code 410 gives an already-registered toast, 412 an already-bound
                // toast, and any other code the network message.
                if (((DataBean) object).code == 410) {
                    ToastUtils
                            .showToast(fragment.getActivity(), "该账号已注册", Toast.LENGTH_SHORT);
                } else if (((DataBean) object).code == 411) {
                    DDAlertDialog dialog = new DDAlertDialog(fragment.getActivity());
                    // Confirming this dialog through UnregisteredDialogCallback opens the add-name
                    // registration step.
                    dialog.setListener(new UnregisteredDialogCallback(this, dialog));
                    dialog.setTitleText("手机号未注册");
                    dialog.setContentText("手机号还没注册过哦，快去注册吧");
                    dialog.setButtonTexts("取消", "好");
                    dialog.show();
                } else if (((DataBean) object).code == 412) {
                    ToastUtils
                            .showToast(fragment.getActivity(), "该手机号已绑定", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils
                            .showToast(fragment.getActivity(), "网络不太好哦...", Toast.LENGTH_SHORT);
                }
            } else {
                // Errors that are not DataBean instances, including a null first element, get the
                // generic network message.
                ToastUtils
                        .showToast(fragment.getActivity(), "网络不太好哦...", Toast.LENGTH_SHORT);
            }
        }
    }
}
