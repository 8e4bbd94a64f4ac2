/*
 * Shares one activity to WeChat from the share dialog. A tap first records the analytics event,
 * then passes the activity and its detail field to ShareUtils.shareActivityToWechat. Last, it
 * closes the WechatShareDialog this listener belongs to.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ShareUtils;

class ActivityWechatShareListener implements View.OnClickListener {

    final FindChannelActivity activity;
    final HomeActivity activityInfo;
    final WechatShareDialog dialog;

    ActivityWechatShareListener(FindChannelActivity activity, HomeActivity activityInfo, WechatShareDialog dialog) {
        this.activity = activity;
        this.activityInfo = activityInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        new UmengEventV2("activity_sharewechat_click").send();

        ShareUtils.getInstance().shareActivityToWechat(activityInfo, activityInfo.detail);
        dialog.dismiss();
    }
}
