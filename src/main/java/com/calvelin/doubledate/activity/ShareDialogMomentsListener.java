/*
 * Built with the activity page and the share dialog it serves. It reads the page's activityData
 * when tapped, not when built, and passes that data and its detail to ShareUtils.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

/**
 * Moments button of the share dialog: posts the activity to WeChat moments and closes the dialog.
 */
class ShareDialogMomentsListener implements View.OnClickListener {

    final ActivityInfoActivity activity;
    final WechatShareDialog dialog;

    ShareDialogMomentsListener(ActivityInfoActivity activity, WechatShareDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no data loaded nothing is shared, but the dialog still closes.
        if (activity.activityData != null) {
            ShareUtils.getInstance().shareActivityToPost(activity.activityData, activity.activityData.detail);
        }
        dialog.dismiss();
    }
}
