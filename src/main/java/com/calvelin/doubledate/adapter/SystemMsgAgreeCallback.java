/*
 * Handles the reply to accepting a request from a system message. On success it dismisses the
 * progress dialog, shows a toast, swaps the row's agree button for its agreed view, resyncs
 * contacts and opens the comment prompt for listener.userId. On failure it dismisses the dialog
 * and shows a failure toast.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class SystemMsgAgreeCallback implements ResultCallback<Object> {

    final SystemMsgAgreeClickListener listener;
    final ProgressDialog dialog;

    SystemMsgAgreeCallback(SystemMsgAgreeClickListener listener, ProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        dialog.dismiss();
        ToastUtils.showToast(listener.adapter.activity, "同意玩伴申请成功！", Toast.LENGTH_SHORT, 2);
        listener.holder.agreeButton.setVisibility(View.GONE);
        listener.holder.agreedView.setVisibility(View.VISIBLE);

        LoginUtils.syncContacts(true);

        listener.adapter.showCommentDialog(listener.userId);
    }

    @Override
    public void onFailure(Object... params) {
        dialog.dismiss();
        ToastUtils.showToast(listener.adapter.activity, "同意玩伴申请失败！", Toast.LENGTH_SHORT, 1);
    }
}
