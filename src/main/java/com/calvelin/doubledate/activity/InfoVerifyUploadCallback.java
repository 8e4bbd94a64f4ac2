/*
 * Upload listener that, after a successful upload, passes the key and value captured at
 * construction to the activity's submitToServer. On failure it closes the progress dialog and
 * shows a short network-error toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class InfoVerifyUploadCallback implements UploadListener {
    final InfoVerifyActivity activity;
    final String key;
    final String value;

    InfoVerifyUploadCallback(InfoVerifyActivity paramInfoVerifyActivity, String paramString1, String paramString2) {
        activity = paramInfoVerifyActivity;
        key = paramString1;
        value = paramString2;
    }

    @Override
    public void onFailure() {
        // Skipped entirely while the activity is finishing, so neither the dialog nor the toast is
        // touched on a closing screen.
        if (!activity.isFinishing()) {
            if (activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            ToastUtils.showToast(activity, "认证信息上传失败,请检查网络", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onProgress() {
    }

    @Override
    public void onSuccess() {
        activity.submitToServer(key, value);
    }
}
