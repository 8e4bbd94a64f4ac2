/*
 * Handles the reply to adding a partner in RecommendActivityActivity. On success it passes the
 * team's rid to RecommendActivityActivity.access$7100 and then reloads the activity detail. On
 * failure it only shows a toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Once the team has joined the page shows it with that double, and reloads the activity for the
 * team's group.
 */
class AddPartnerCallback implements ResultCallback<Object> {

    final RecommendActivityActivity activity;
    final String rid;

    AddPartnerCallback(RecommendActivityActivity activity, String rid) {
        this.activity = activity;
        this.rid = rid;
    }

    @Override
    public void onSuccess(Object result) {
        // Skips the refresh when the page is already closing, since the views it would update are
        // going away.
        if (activity.isFinishing()) {
            return;
        }
        // Called before loadActivityDetail, with the rid captured when the callback was built.
        RecommendActivityActivity.access$7100(activity, rid);
        activity.loadActivityDetail();
    }

    @Override
    public void onFailure(Object... error) {
        ToastUtils.showToast(activity, "添加搭档失败", Toast.LENGTH_SHORT);
    }
}
