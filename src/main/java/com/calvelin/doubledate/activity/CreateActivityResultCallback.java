/*
 * Completes the create-activity request, dismissing the progress dialog first on either outcome.
 * On success, the new activity's id, or null when no data came back, goes to returnActivityId. On
 * failure, an error toast is shown and the screen is left as is.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class CreateActivityResultCallback implements ResultCallback<HomeActivity> {
    final CreateActivityActivity activity;
    final ProgressDialog dialog;

    CreateActivityResultCallback(CreateActivityActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(HomeActivity data) {
        dialog.dismiss();

        String activityId = null;
        if (data != null) {
            activityId = data.id;
        }

        activity.returnActivityId(activityId);
    }

    @Override
    public void onFailure(Object... params) {
        dialog.dismiss();
        ToastUtils.showToast(activity, "创建失败!", Toast.LENGTH_SHORT, 1);
    }
}
