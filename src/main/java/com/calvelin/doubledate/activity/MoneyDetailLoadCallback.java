/*
 * Closes the given progress dialog on either outcome, then on success stores the records in
 * MoneyDetailActivity.moneyDetails and refreshes the list's adapter, or on failure shows a retry
 * toast.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.beans.MoneyDetail;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Shows the loaded money records and closes the loading dialog either way.
 */
class MoneyDetailLoadCallback implements ResultCallback<ArrayList<MoneyDetail>> {

    final MoneyDetailActivity activity;
    final ProgressDialog progressDialog;

    MoneyDetailLoadCallback(MoneyDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(ArrayList<MoneyDetail> details) {
        // Dismissed before the finishing check, so the dialog closes even when the result is
        // dropped.
        progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // A null result becomes an empty list, so moneyDetails is never left null after a load.
        activity.moneyDetails = details != null ? details : new ArrayList<MoneyDetail>();
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object... error) {
        progressDialog.dismiss();
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "加载失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
