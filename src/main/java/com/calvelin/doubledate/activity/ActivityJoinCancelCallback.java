/*
 * Runs the cancel-signup request after the user confirms the dialog. It picks whichever join
 * record the owner's activity info holds and shows a progress dialog while the request is sent.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;

import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.ClickThrottle;

class ActivityJoinCancelCallback implements DialogActionListener {
    final ActivityCancelJoinListener owner;
    final DDAlertDialog dialog;
    final ProgressDialog progressDialog;

    ActivityJoinCancelCallback(ActivityCancelJoinListener owner, DDAlertDialog dialog,
                               ProgressDialog progressDialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onConfirm() {
        // The dialog is dismissed before the throttle and null checks, so it closes even when
        // nothing is sent.
        dialog.dismiss();
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        if (owner.activityInfo.activityJoin == null &&
                owner.activityInfo.activityJoinSingle == null) {
            return;
        }
        progressDialog.show();
        final CancelJoinResultCallback callback = new CancelJoinResultCallback(this);
        // A pair join wins over a single join when both are set; the result goes to a
        // CancelJoinResultCallback built with this object.
        if (owner.activityInfo.activityJoin != null) {
            ApiRequestManager.cancelJoinActivity(owner.activityInfo.activityJoin.id, callback);
        } else if (owner.activityInfo.activityJoinSingle != null) {
            ApiRequestManager.cancelSingleJoinActivity(owner.activityInfo.activityJoinSingle.id, callback);
        }
    }

    /**
     * This dialog has no neutral action.
     */
    @Override
    public void onNeutral() {
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
