/*
 * Handles the reply to the team sign-up for an official activity. Both outcomes dismiss the
 * progress dialog first, even on a finishing page, and only then show a toast on a live page.
 * Success also clears pendingPartnerId and then passes selectedRid to
 * RecommendActivityActivity.access$7100.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The team signed up for the official activity: the page shows the teaming state with the chosen
 * double.
 */
class TeamJoinCallback implements ResultCallback<ActivityJoinBasic> {

    final RecommendActivityActivity activity;
    final ProgressDialog progressDialog;

    TeamJoinCallback(RecommendActivityActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(ActivityJoinBasic data) {
        progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        ToastUtils.showToast(activity, "报名成功!", Toast.LENGTH_SHORT, 2);
        // Cleared before access$7100 runs, so that call already sees no pending partner id.
        activity.pendingPartnerId = null;
        RecommendActivityActivity.access$7100(activity, activity.selectedRid);
    }

    @Override
    public void onFailure(Object... error) {
        progressDialog.dismiss();
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "报名失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
