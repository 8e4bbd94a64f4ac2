/*
 * Built with the activity page and its share dialog. On a tap it reads the page's current
 * activityData and hands the data and its detail text to ShareUtils.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

/**
 * Friend button of the share dialog: shares the activity to a WeChat chat.
 */
class ShareDialogShareListener implements View.OnClickListener {

    final ActivityInfoActivity activity;
    final WechatShareDialog dialog;

    ShareDialogShareListener(ActivityInfoActivity activity, WechatShareDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without loaded data the share is skipped, yet the dialog is dismissed in both cases.
        if (activity.activityData != null) {
            ShareUtils.getInstance().shareActivityToWechat(activity.activityData, activity.activityData.detail);
        }
        dialog.dismiss();
    }
}
