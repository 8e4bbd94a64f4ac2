/*
 * Handles the reply to sending a banner recommendation from RecommendToBannerActivity. Both
 * outcomes dismiss the progress dialog if one exists and show a toast. Only success sets RESULT_OK
 * and closes the page.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The recommendation was sent: the page closes with RESULT_OK.
 */
class BannerSubmitCallback implements ResultCallback<Object> {

    final RecommendToBannerActivity activity;

    BannerSubmitCallback(RecommendToBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // progressDialog may be null, so it is checked before dismissing.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.show(activity, "推荐成功", 0);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // On failure the page stays open so the user can try again.
        ToastUtils.show(activity, "推荐失败", 0);
    }
}
