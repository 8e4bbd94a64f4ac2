/*
 * Closes PrepareEnterChatGroupActivity once the join request succeeds. On failure it shows a toast
 * and leaves the screen open.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The double joined the activity's group: the screen closes with RESULT_OK so the activity page
 * reloads its join state.
 */
class JoinChatGroupCallback implements ResultCallback<Object> {

    final PrepareEnterChatGroupActivity activity;
    final ProgressDialog progressDialog;

    JoinChatGroupCallback(PrepareEnterChatGroupActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object result) {
        // The progress dialog is dismissed first on both paths, even when the screen is already
        // finishing.
        progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        ToastUtils.showToast(activity, "报名成功", Toast.LENGTH_SHORT, 2);
        // The result is set before finish so that the caller receives RESULT_OK in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        progressDialog.dismiss();
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "报名失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
