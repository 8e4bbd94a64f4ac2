/*
 * Result callback for a request made for InfoVerifyActivity. Both outcomes close the activity's
 * progress dialog if it is showing, and success then calls showVerifyNotice on the activity.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.NetworkErrorRequest;
import com.calvelin.doubledate.manager.ResultCallback;

class InfoVerifyResultCallback implements ResultCallback<Object> {
    final InfoVerifyActivity activity;

    InfoVerifyResultCallback(InfoVerifyActivity paramInfoVerifyActivity) {
        activity = paramInfoVerifyActivity;
    }

    @Override
    public void onFailure(Object... paramVarArgs) {
        // Failure is passed to NetworkErrorRequest; the progress dialog is closed here.
        if (!this.activity.isFinishing() && this.activity.progressDialog.isShowing())
            this.activity.progressDialog.dismiss();
        new NetworkErrorRequest(paramVarArgs);
    }

    @Override
    public void onSuccess(Object paramObject) {
        // On success the dialog check and the notice are both skipped while the activity is
        // finishing, so no notice appears on a closing screen.
        if (!this.activity.isFinishing()) {
            if (this.activity.progressDialog.isShowing())
                this.activity.progressDialog.dismiss();
            this.activity.showVerifyNotice();
        }
    }
}
