/*
 * Handles the reply to the change-password status request. On success it stores the phone in the
 * app-wide DemoApplication.currentUserId and opens LoginActivity's verify-code screen with the
 * returned SMS code and a change-password flag, then closes the confirmation dialog. On failure,
 * code 411 replaces the dialog with a not-registered prompt driven by RegisterPromptCallback. Any
 * other failure shows a network toast and closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class ChangePasswordRequestCallback implements ResultCallback<NormalReceiveBean> {

    final ChangePasswordDialogCallback parent;

    ChangePasswordRequestCallback(ChangePasswordDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(NormalReceiveBean result) {
        // A null result does nothing at all, so the confirmation dialog stays open.
        if (result != null) {
            String verifyCode = result.smsCode;
            DemoApplication.currentUserId = parent.fragment.phone;
            Bundle args = new Bundle();
            args.putString("verify_code", verifyCode);
            args.putBoolean("key_from_change_pwd", true);
            // Both extras travel in the args bundle along with the verify-code fragment name.
            LoginActivity.start(parent.fragment.getActivity(), LoginActivity.registerVerifyCodeFragmentName, args);

            if (parent.dialog.isShowing() && !parent.fragment.getActivity().isFinishing()) {
                parent.dialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Object... errors) {
        // Only the first error is inspected, and only when it is a DataBean; anything else falls
        // through to the generic toast below.
        if (errors != null && errors.length > 0) {
            Object error = errors[0];
            if (error != null && error instanceof DataBean) {
                DataBean resultBean = (DataBean) error;
                switch (resultBean.code) {
                    // 411 is the only code handled specially; every other code ends in the toast.
                    case 411:
                        if (parent.dialog.isShowing() && !parent.fragment.getActivity().isFinishing()) {
                            parent.dialog.dismiss();
                        }

                        DDAlertDialog dialog = new DDAlertDialog(parent.fragment.getActivity());
                        dialog.setListener(new RegisterPromptCallback(this, dialog));
                        dialog.setTitleText("手机号未注册");
                        dialog.setContentText("手机号还没注册过哦，快去注册吧");
                        dialog.setButtonTexts("取消", "好");
                        dialog.show();
                        // Returning here skips the generic toast and the second dismiss below.
                        return;
                }
            }

        }

        ToastUtils.showToast(parent.fragment.getActivity(), "网络状况不太好哦...", Toast.LENGTH_SHORT);
        if (parent.dialog.isShowing() && !parent.fragment.getActivity().isFinishing()) {
            parent.dialog.dismiss();
        }
    }
}
