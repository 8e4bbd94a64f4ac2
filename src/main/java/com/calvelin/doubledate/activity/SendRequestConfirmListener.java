/*
 * Drives the confirm button of SendRequestActivity's dialog. Confirming closes the dialog, reads
 * the message input and sends a join request whose reply goes to SendRequestJoinCallback.
 * requestType 1 joins through doubleId and activityId, and type 2 sends a single join for
 * activityId.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;

class SendRequestConfirmListener implements DialogActionListener {

    final SendRequestActivity activity;
    final DDAlertDialog dialog;
    final ProgressDialog progressDialog;

    SendRequestConfirmListener(SendRequestActivity activity, DDAlertDialog dialog, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        // A rapid repeat tap, or a tap while a request is in progress (progress dialog showing),
        // is ignored, so each confirm sends at most one request.
        if (ClickThrottle.isDoubleClick() || progressDialog.isShowing()) {
            return;
        } else {
            String msg = null;
            if (activity.messageInput.getText() != null) {
                msg = activity.messageInput.getText().toString();
            }
            // The text is trimmed, and a null, blank or whitespace-only entry falls back to the
            // join_activity_hint string, so the request never carries an empty message.
            if (msg != null) {
                msg = msg.trim();
            }
            if (TextUtils.isEmpty(msg)) {
                msg = activity.getResources().getString(R.string.join_activity_hint);
            }

            progressDialog.show();
            SendRequestJoinCallback task = new SendRequestJoinCallback(this);
            if (activity.requestType == 1) {
                ApiRequestManager.joinActivity(activity.doubleId, activity.activityId, msg, task);
            } else if (activity.requestType == 2) {
                ApiRequestManager.fetchSingleJoin(activity.activityId, msg, task);
            }
        }
    }

    /**
     * This dialog has no neutral action.
     */
    @Override
    public void onNeutral() {
    }
}
