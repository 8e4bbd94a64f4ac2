/*
 * Handles the result of the agree request sent by AgreeDialogListener. Both outcomes dismiss the
 * holder's progress dialog. Success also shows a toast and reloads the activity's data, while
 * failure only shows a toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 同意活动
 */
class AgreeActivityCallback implements com.calvelin.doubledate.manager.ResultCallback<Object> {
    final AgreeDialogListener holder;

    AgreeActivityCallback(AgreeDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object data) {
        // The progress dialog is not cancelable, so this dismissal is the only way it closes after
        // a success.
        holder.holder.progressDialog2.dismiss();
        ToastUtils.showToast(holder.holder.host.activity, "已同意活动报名!", Toast.LENGTH_SHORT, 2);
        holder.holder.host.activity.refreshData();
    }

    @Override
    public void onFailure(Object... params) {
        holder.holder.progressDialog2.dismiss();
        ToastUtils.showToast(holder.holder.host.activity
                , "同意活动失败!", Toast.LENGTH_SHORT, 1);
    }
}
