/*
 * System-message version of the comment dialog listener. Confirm opens the add-partner-comment
 * screen for userId and closes the dialog; dismissDialog only closes it; onNeutral does nothing.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.activity.AddPartnerCommentActivity;
import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.activity.DialogActionListener;

class SystemMsgCommentDialogListener implements DialogActionListener {

    final SystemMsgAdapter adapter;
    final DDAlertDialog dialog;
    final String userId;

    SystemMsgCommentDialogListener(SystemMsgAdapter adapter, DDAlertDialog dialog, String userId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.userId = userId;
    }

    @Override
    public void dismissDialog() {
        // Dismissal is skipped when the dialog is already hidden or the activity is finishing.
        if (dialog.isShowing() && !adapter.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        AddPartnerCommentActivity.start(adapter.activity, userId);
        if (dialog.isShowing() && !adapter.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }
}
