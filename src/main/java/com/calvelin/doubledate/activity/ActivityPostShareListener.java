/*
 * Shares one activity to the post target from the share dialog. A tap sends the analytics event
 * and hands the activity and its detail field to the ShareUtils singleton. It then dismisses the
 * WechatShareDialog that owns this listener.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ShareUtils;

class ActivityPostShareListener implements View.OnClickListener {
    final FindChannelActivity activity;
    final HomeActivity activityInfo;
    final WechatShareDialog dialog;

    ActivityPostShareListener(FindChannelActivity activity, HomeActivity activityInfo, WechatShareDialog dialog) {
        this.activity = activity;
        this.activityInfo = activityInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("activity_sharepost_click").send();

        ShareUtils.getInstance().shareActivityToPost(activityInfo, activityInfo.detail);
        dialog.dismiss();
    }
}
