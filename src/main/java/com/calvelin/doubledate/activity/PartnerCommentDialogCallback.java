package com.calvelin.doubledate.activity;

class PartnerCommentDialogCallback implements AlertDialogListener {
    final AddPartnerCommentActivity activity;
    final DDAlertDialog dialog;
    final String comment;

    PartnerCommentDialogCallback(final AddPartnerCommentActivity activity, final DDAlertDialog dialog, final String comment) {
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onCancel() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        activity.submitComment(comment);
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }
}
