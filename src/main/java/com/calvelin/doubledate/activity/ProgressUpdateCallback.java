/*
 * Result callback for an update started from InfoVerifyActivity. On failure it passes the error
 * arguments to NetworkErrorRequest, and on success it shows a short success toast. Both outcomes
 * close the given progress dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.manager.NetworkErrorRequest;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class ProgressUpdateCallback implements ResultCallback<Object> {
    final InfoVerifyActivity activity;
    final ProgressDialog dialog;

    ProgressUpdateCallback(InfoVerifyActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Object... paramVarArgs) {
        // The failure is handed on before the dialog closes. On success the toast is shown first.
        new NetworkErrorRequest(paramVarArgs);
        this.dialog.dismiss();
    }

    @Override
    public void onSuccess(Object paramObject) {
        ToastUtils.showToast(this.activity, "更新成功", Toast.LENGTH_SHORT);
        this.dialog.dismiss();
    }
}
