/*
 * Result callback for saving the basic-info form. Success shows a toast, returns RESULT_OK and
 * closes the screen; failure shows a toast and keeps the screen open.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class SaveInfoCallback implements ResultCallback<Object> {
    final SettingsChangeBasicInfoActivity activity;

    SaveInfoCallback(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtils.showToast(activity, "保存成功!", Toast.LENGTH_SHORT, 2);
        // The result is set before finish, so the caller sees RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        // On both paths, the dialog is dismissed only if it exists.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void onFailure(Object... args) {
        ToastUtils.showToast(activity, "保存失败!", Toast.LENGTH_SHORT, 1);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
