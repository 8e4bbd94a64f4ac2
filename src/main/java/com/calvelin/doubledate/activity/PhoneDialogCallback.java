/*
 * Handles the phone confirmation dialog during registration. Confirming closes the dialog and
 * sends the phone number to the server with a login type, and the reply is handled by
 * VerifyLoginCallback.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;

/**
 * 手机对话框回调
 */
class PhoneDialogCallback implements DialogActionListener {

    final RegisterPhoneFragment fragment;

    final DDAlertDialog dialog;

    PhoneDialogCallback(RegisterPhoneFragment fragment, DDAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismissDialog() {
        // The dismiss is skipped when the dialog is hidden or the activity is finishing.
        if (dialog.isShowing() && !fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }

    }

    /**
     * 关闭对话框并发送请求
     */
    @Override
    public void onConfirm() {
        // A quick repeated tap is ignored, so the request is not sent twice.
        if (!ClickThrottle.isDoubleClick()) {
            if (dialog.isShowing() && !fragment.getActivity().isFinishing()) {
                dialog.dismiss();
            }

            // Uses type 3 when the fragment already has a uid and type 1 otherwise.
            int loginType = fragment.hasUid ? 3 : 1;
            ApiRequestManager
                    .updateStatusByType(fragment.phone, loginType, new VerifyLoginCallback(this));
        }
    }

    /**
     * 不使用
     */
    @Override
    public void onNeutral() {
    }
}
