/*
 * Handles the server reply to a cancel-registration request that CancelJoinDialogListener sends.
 * It reaches the adapter, the activity and the status text through that listener's parentClick
 * chain. In both outcomes it first dismisses the progress dialog the listener showed.
 */
package com.calvelin.doubledate.adapter;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class CancelJoinCallback implements ResultCallback<Object> {

    final CancelJoinDialogListener parentCallback;

    CancelJoinCallback(CancelJoinDialogListener parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onSuccess(Object data) {

        parentCallback.progressDialog.dismiss();
        ToastUtils.showToast(parentCallback.parentClick.adapter.activity, "报名已取消!", Toast.LENGTH_SHORT);
        // Clearing both join records makes the activity count as not joined. The cached copy gets
        // that state before the button is rebound from it.
        parentCallback.parentClick.activity.activityJoin = null;
        parentCallback.parentClick.activity.activityJoinSingle = null;
        CacheUtils.cacheHomeActivity(parentCallback.parentClick.activity);
        parentCallback.parentClick.adapter.bindJoinButton(parentCallback.parentClick.statusText, parentCallback.parentClick.activity);
    }

    @Override
    public void onFailure(Object... error) {
        parentCallback.progressDialog.dismiss();
        ToastUtils.showErrorToast(parentCallback.parentClick.adapter.activity, "取消报名失败!", 0, 1);
    }
}
