/*
 * Handles the verification dialog's buttons. Dismiss returns to phone entry, using the
 * change-password fragment when the flow came from a password change and the register-phone
 * fragment otherwise. Confirm requests a new code.
 */
package com.calvelin.doubledate.activity;

class VerifyCodeDialogListener implements DialogActionListener {

    final RegisterVerifyCodeFragment fragment;
    final DDAlertDialog dialog;

    VerifyCodeDialogListener(RegisterVerifyCodeFragment fragment, DDAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        // 重新填写手机号
        String fragmentName = fragment.fromChangePwd ? LoginActivity.changePasswordFragmentName : LoginActivity.registerPhoneFragmentName;
        LoginActivity.start(fragment.getActivity(), fragmentName);
        // The dialog closes only after the next step has started, and only while it is showing and
        // the activity is not finishing.
        if (dialog.isShowing() && !fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onConfirm() {
        // 重新获取验证码
        fragment.sendVerifyCode();
        if (dialog.isShowing() && !fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }
}
