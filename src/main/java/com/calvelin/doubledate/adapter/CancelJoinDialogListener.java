/*
 * Reacts to the confirmation dialog for cancelling a registration. On confirm it closes the
 * dialog, shows the shared progress dialog and sends one cancel request. It picks the API call by
 * which join record the activity holds. CancelJoinCallback then dismisses the progress dialog and
 * updates the card.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;

import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.activity.DialogActionListener;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ClickThrottle;

class CancelJoinDialogListener implements DialogActionListener {

    final DDAlertDialog dialog;
    final ProgressDialog progressDialog;
    final CancelJoinClickListener parentClick;

    CancelJoinDialogListener(CancelJoinClickListener parentClick, DDAlertDialog dialog, ProgressDialog progressDialog) {
        this.parentClick = parentClick;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        // These checks run again here. A throttled tap, or an activity with no join record, sends
        // nothing and leaves the progress dialog hidden.
        if (!ClickThrottle.isDoubleClick()) {
            if (parentClick.activity.activityJoin != null || parentClick.activity.activityJoinSingle != null) {
                progressDialog.show();
                ResultCallback<Object> callback = new CancelJoinCallback(this);
                // activityJoin wins when both records are set, so only one request goes out. For
                // example, with only activityJoinSingle set, cancelSingleJoinActivity gets its id.
                if (parentClick.activity.activityJoin != null) {
                    ApiRequestManager.cancelJoinActivity(parentClick.activity.activityJoin.id, callback);
                } else if (parentClick.activity.activityJoinSingle != null) {
                    ApiRequestManager.cancelSingleJoinActivity(parentClick.activity.activityJoinSingle.id, callback);
                }
            }
        }
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
