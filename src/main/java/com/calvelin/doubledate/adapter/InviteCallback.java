/*
 * Handles the result of sending an invite to one phone number. Both outcomes dismiss the progress
 * dialog and show a toast. On success it also stores an invited flag in preferences and swaps the
 * row's invite button for its status text. A failure leaves the row as it was.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class InviteCallback implements ResultCallback<Object> {
    final InviteContactAdapter adapter;
    final ProgressDialog dialog;
    final String phone;
    final InviteContactHolder holder;

    InviteCallback(InviteContactAdapter adapter, ProgressDialog dialog, String phone, InviteContactHolder holder) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.phone = phone;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object data) {
        dialog.dismiss();
        ToastUtils.showToast(adapter.context, "邀请已发出！", Toast.LENGTH_SHORT, 2);
        // The key joins the current user id, "_sms_invited_" and the phone. For example, user 42
        // and phone 555 give "42_sms_invited_555", so each account keeps its own flags for each
        // phone.
        AppPreferences.getInstance(adapter.context).putBoolean(DemoApplication.getCurrentUserId() + "_sms_invited_" + phone, true);
        holder.inviteButton.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Object... error) {
        dialog.dismiss();
        ToastUtils.showToast(adapter.context, "邀请失败...", Toast.LENGTH_SHORT, 1);
    }
}
