/*
 * Handles the server's reply to adding an impression from AddDoubleImpressionActivity. Success
 * shows a toast, sets RESULT_OK and closes the page. Failure only shows a toast and leaves the
 * page open for another try.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The impression was added: the page closes with RESULT_OK so the list reloads.
 */
class AddImpressionCallback implements ResultCallback<Object> {

    final AddDoubleImpressionActivity activity;

    AddImpressionCallback(AddDoubleImpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A reply that arrives after the page began closing is ignored, so the result is not set
        // on a finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        ToastUtils.showToast(activity, "添加成功", Toast.LENGTH_SHORT);
        // RESULT_OK is set before finish so that the caller's onActivityResult receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        ToastUtils.showToast(activity, "添加失败", Toast.LENGTH_SHORT);
    }
}
