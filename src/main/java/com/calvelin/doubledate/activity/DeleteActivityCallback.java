/*
 * Handles the result of deleting an activity from ActivityInfoActivity. On success it shows
 * "删除成功", sets RESULT_OK and closes the page; on failure it only shows "删除失败" and leaves the page
 * open.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * After the owner deleted the activity the page closes with RESULT_OK.
 */
class DeleteActivityCallback implements ResultCallback<Object> {

    final ActivityInfoActivity activity;

    DeleteActivityCallback(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showToast(activity, "删除成功", Toast.LENGTH_SHORT);
        // RESULT_OK is what the starting activity receives in onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        ToastUtils.showToast(activity, "删除失败", Toast.LENGTH_SHORT);
    }
}
