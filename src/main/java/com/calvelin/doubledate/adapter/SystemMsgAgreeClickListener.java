/*
 * On click, shows a progress dialog that outside touches cannot close and sends the accept request
 * for userId. SystemMsgAgreeCallback closes the dialog and updates the row when the reply arrives.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.calvelin.doubledate.manager.ApiRequestManager;

class SystemMsgAgreeClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;
    final String userId;
    final SystemMsgViewHolder holder;

    SystemMsgAgreeClickListener(SystemMsgAdapter adapter, String userId, SystemMsgViewHolder holder) {
        this.adapter = adapter;
        this.userId = userId;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built anew on each click and handed to the callback, which handles its
        // dismissal.
        ProgressDialog dialog = new ProgressDialog(adapter.activity);
        dialog.setMessage("网络请求中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ApiRequestManager.agreeItem(userId, new SystemMsgAgreeCallback(this, dialog));
    }
}
