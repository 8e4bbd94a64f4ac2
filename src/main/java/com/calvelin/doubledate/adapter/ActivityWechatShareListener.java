/*
 * Click handler for the WeChat option of a share dialog: it records an analytics event, passes the
 * activity and its detail to ShareUtils.shareActivityToWechat, then closes the dialog.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.WechatShareDialog;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ShareUtils;

class ActivityWechatShareListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final HomeActivity activity;
    final WechatShareDialog dialog;

    ActivityWechatShareListener(ChannelDataAdapter adapter, HomeActivity activity, WechatShareDialog dialog) {
        this.adapter = adapter;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("activity_sharewechat_click").send();
        ShareUtils.getInstance().shareActivityToWechat(activity, activity.detail);
        // The dismiss runs once the share call returns, whatever that call's outcome.
        dialog.dismiss();
    }

}
