/*
 * Handles the result of adding a registered contact. On success it resyncs contacts, shows a
 * toast, swaps the row's add button for its added view and opens the comment prompt for that user.
 * On failure it shows a failure toast.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class RegisteredAddCallback implements ResultCallback<Object> {

    final RegisteredContactAdapter adapter;
    final ProgressDialog dialog;
    final RegisteredViewHolder holder;
    final String userId;

    RegisteredAddCallback(RegisteredContactAdapter adapter, ProgressDialog dialog,
                          RegisteredViewHolder holder, String userId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object result) {
        // Both outcomes dismiss the progress dialog first.
        dialog.dismiss();
        LoginUtils.syncContacts(true);
        ToastUtils.showToast(adapter.context, "添加玩伴成功", Toast.LENGTH_SHORT, 2);
        // The holder may have been recycled to another row by now; only the added user's row
        // changes.
        if (userId.equals(holder.userId)) {
            holder.addButton.setVisibility(View.GONE);
            holder.addedView.setVisibility(View.VISIBLE);
        }

        // The comment prompt opens even when the row was recycled, because it depends only on
        // userId.
        adapter.showCommentDialog(userId);
    }

    @Override
    public void onFailure(Object... params) {
        dialog.dismiss();
        ToastUtils.showToast(adapter.context, "添加玩伴失败", Toast.LENGTH_SHORT, 1);
    }

}
