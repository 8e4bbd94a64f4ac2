/*
 * DialogActionListener for the resend dialog on RegisterStepVerifyCodeActivity.
 */
package com.calvelin.doubledate.activity;

/**
 * Resend confirmation: "确定" sends a new code to the same number, "修改" goes back to change the
 * number.
 */
class ResendDialogListener implements DialogActionListener {

    final RegisterStepVerifyCodeActivity activity;
    final DDAlertDialog dialog;

    ResendDialogListener(RegisterStepVerifyCodeActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {
        // The neutral action behaves exactly like confirm.
        onConfirm();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.requestVerifyCode();
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
        // Dismissing also closes the activity, which returns to the previous step.
        activity.finish();
    }
}
