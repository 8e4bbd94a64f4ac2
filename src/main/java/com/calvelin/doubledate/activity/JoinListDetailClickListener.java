/*
 * Click handler that builds an app-scheme URI with the activity's activityId as the activity_id
 * query parameter and hands it to AppUtils.openUri.
 */
package com.calvelin.doubledate.activity;

import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.utils.AppUtils;

class JoinListDetailClickListener implements View.OnClickListener {
    final JoinListActivity activity;

    JoinListDetailClickListener(JoinListActivity paramJoinListActivity) {
        activity = paramJoinListActivity;
    }

    @Override
    public void onClick(View paramView) {
        Uri uri = Uri.parse("doubledate://api.service.example/activity/info?activity_id=" + activity.activityId);
        AppUtils.openUri(activity, uri);
    }
}
