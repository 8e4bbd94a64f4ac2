/*
 * Listener for a DDAlertDialog shared by two screens. Which constructor ran decides what confirm
 * does, because commentActivity is set only when the callback is built from
 * AddPartnerCommentActivity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;

/**
 * Confirm dialog around a partner evaluation. On the profile page (partnerId) confirming opens
 * AddPartnerCommentActivity for partnerId; on AddPartnerCommentActivity (comment) confirming
 * submits the comment. Either way the dialog then closes.
 */
class PartnerCommentDialogCallback implements AlertDialogListener {
    final Activity activity;
    /**
     * Non-null exactly when the AddPartnerCommentActivity constructor was used; onConfirm branches
     * on this field instead of testing the activity's type.
     */
    final AddPartnerCommentActivity commentActivity;
    final DDAlertDialog dialog;
    final String comment;
    /**
     * Set only by the profile-page constructor and null otherwise; it is read only on the branch
     * where commentActivity is null.
     */
    final String partnerId;

    PartnerCommentDialogCallback(final AddPartnerCommentActivity activity, final DDAlertDialog dialog, final String comment) {
        this.activity = activity;
        // activity and commentActivity refer to the same object, so the dismissal guard and
        // submitComment act on one screen.
        this.commentActivity = activity;
        this.dialog = dialog;
        this.comment = comment;
        this.partnerId = null;
    }

    PartnerCommentDialogCallback(PersonalProfileActivity activity, DDAlertDialog dialog, String partnerId) {
        this.activity = activity;
        this.commentActivity = null;
        this.dialog = dialog;
        this.comment = null;
        this.partnerId = partnerId;
    }

    @Override
    public void onCancel() {
        // These guards keep the dialog from being dismissed on a finishing activity.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        // The action runs before the dismissal check, so it happens even when the dialog is no
        // longer showing or the activity is finishing.
        if (commentActivity != null) {
            commentActivity.submitComment(comment);
        } else {
            AddPartnerCommentActivity.start(activity, partnerId);
        }
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing, because onCancel and onConfirm already handle dismissal.
     */
    @Override
    public void onDismiss() {

    }
}
