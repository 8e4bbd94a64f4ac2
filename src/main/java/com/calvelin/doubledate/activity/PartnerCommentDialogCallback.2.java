package com.calvelin.doubledate.activity;

/**
 * Confirming opens AddPartnerCommentActivity for partnerId, then closes the dialog.
 */
class PartnerCommentDialogCallback implements DialogActionListener {
    final PersonalProfileActivity activity;
    final DDAlertDialog dialog;
    final String partnerId;

    PartnerCommentDialogCallback(PersonalProfileActivity activity, DDAlertDialog dialog, String partnerId) {
        this.activity = activity;
        this.dialog = dialog;
        this.partnerId = partnerId;
    }

    @Override
    public void dismissDialog() {
        // These guards keep the dialog from being dismissed on a finishing activity.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        AddPartnerCommentActivity.start(activity, partnerId);
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }
}
