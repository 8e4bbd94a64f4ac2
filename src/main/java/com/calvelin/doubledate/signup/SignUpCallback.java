/*
 * Handles the reply to the sign-up request. Success closes its dialog, opens the match screen for
 * the activity's scene and finishes the host if asked; failure closes the dialog and passes the
 * response to NetworkErrorRequest.
 */
package com.calvelin.doubledate.signup;

import android.app.ProgressDialog;

import com.calvelin.doubledate.activity.OfficialActivityMatchActivity;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.manager.NetworkErrorRequest;
import com.calvelin.doubledate.manager.ResultCallback;

class SignUpCallback implements ResultCallback<Object> {

    final SignUpHelper helper;

    /**
     * Each callback carries its own dialog and flag, so the direct sign-up path, with its local
     * dialog, and the reward path, with the shared dialog, can both use this class.
     */
    final boolean finishOnSuccess;
    final ProgressDialog dialog;

    final OfficialActivity activity;

    SignUpCallback(SignUpHelper helper, ProgressDialog dialog, OfficialActivity activity, boolean finishOnSuccess) {
        this.helper = helper;
        this.dialog = dialog;
        this.finishOnSuccess = finishOnSuccess;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object rst) {
        // Success is ignored while the host is finishing, but a failure still closes the dialog.
        if (!helper.hostActivity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            OfficialActivityMatchActivity.start(helper.hostActivity, activity.sceneId);
            if (finishOnSuccess) {
                helper.hostActivity.finish();
            }
        }
    }

    @Override
    public void onFailure(Object... response) {
        // The dialog may be null or already closed, hence the checks.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        new NetworkErrorRequest(response);
    }
}
