/*
 * Handles the result of deleting an activity: success closes the host screen and shows a toast,
 * and failure only shows a toast while the screen stays open.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class ActivityDeleteCallback implements ResultCallback<Object> {
    final FindChannelActivity activity;

    ActivityDeleteCallback(FindChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The toast still uses the finishing activity as its context.
        activity.finish();
        ToastUtils.showToast(activity, "删除成功", Toast.LENGTH_SHORT, 2);
    }

    @Override
    public void onFailure(Object... objects) {
        ToastUtils.showToast(activity, "删除失败", Toast.LENGTH_SHORT, 1);
    }
}
