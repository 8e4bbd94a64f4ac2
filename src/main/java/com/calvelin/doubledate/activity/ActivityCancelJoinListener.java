/*
 * Handles a tap on the cancel-join control for one HomeActivity on FindChannelActivity. It first
 * drops throttled repeat taps and checks that a join record exists. It then builds a
 * non-cancelable ProgressDialog and shows a two-button DDAlertDialog. That dialog's
 * ActivityJoinCancelCallback receives this listener, the dialog and the progress dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ClickThrottle;

class ActivityCancelJoinListener implements View.OnClickListener {
    final FindChannelActivity activity;
    final HomeActivity activityInfo;
    final TextView view;

    ActivityCancelJoinListener(FindChannelActivity activity, HomeActivity activityInfo, TextView view) {
        this.activity = activity;
        this.activityInfo = activityInfo;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        // There is nothing to cancel when neither the group join record nor the single join record
        // is set, so no dialog appears.
        if (activityInfo.activityJoin == null && activityInfo.activityJoinSingle == null) {
            return;
        }

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("正在取消活动...");
        pd.setCancelable(false);


        DDAlertDialog dialog = new DDAlertDialog(activity);
        dialog.setTitleText("已报名");
        dialog.setContentText("是否和玩伴一起退出报名?");
        dialog.setButtonTexts("取消", "确定");
        dialog.setListener(new ActivityJoinCancelCallback(this, dialog, pd));
        dialog.show();
    }
}
