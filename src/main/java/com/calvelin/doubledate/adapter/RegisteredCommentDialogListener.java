/*
 * Acts on a DDAlertDialog for one user. Confirm opens the add-partner-comment screen for userId
 * and then closes the dialog; dismissDialog only closes it; onNeutral does nothing.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;

import com.calvelin.doubledate.activity.AddPartnerCommentActivity;
import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.activity.DialogActionListener;

class RegisteredCommentDialogListener implements DialogActionListener {

    final RegisteredContactAdapter adapter;
    final DDAlertDialog dialog;
    final String userId;

    RegisteredCommentDialogListener(RegisteredContactAdapter adapter, DDAlertDialog dialog, String userId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.userId = userId;
    }


    @Override
    public void onConfirm() {
        AddPartnerCommentActivity.start((Activity) adapter.context, userId);
        // The dialog is closed only while it is showing and the activity is not finishing.
        // adapter.context must be an Activity for both casts.
        if (dialog.isShowing() && !((Activity) adapter.context).isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !((Activity) adapter.context).isFinishing()) {
            dialog.dismiss();
        }
    }
}
