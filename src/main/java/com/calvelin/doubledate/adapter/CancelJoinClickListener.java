/*
 * Starts cancelling a registration from an activity card. On click it asks the user to confirm and
 * hands the rest to CancelJoinDialogListener. The progress dialog is built here, shown by that
 * listener only after confirmation, and dismissed by CancelJoinCallback.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.activity.DDAlertDialog;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.ClickThrottle;

class CancelJoinClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final TextView statusText;
    final HomeActivity activity;

    CancelJoinClickListener(ChannelDataAdapter adapter, HomeActivity activity, TextView statusText) {
        this.adapter = adapter;
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View view) {

        // Throttled so that a quick second tap doesn't open a second confirmation dialog.
        if (!ClickThrottle.isDoubleClick()) {
            // There is nothing to cancel unless the activity holds at least one of its two join
            // records.
            if (activity.activityJoin != null || activity.activityJoinSingle != null) {
                final ProgressDialog progressDialog = new ProgressDialog(adapter.activity);
                progressDialog.setMessage("正在取消活动...");
                // Not cancelable, so the user can't dismiss it while the request is running.
                progressDialog.setCancelable(false);
                final DDAlertDialog alertDialog = new DDAlertDialog(adapter.activity);
                alertDialog.setTitleText("已报名");
                alertDialog.setContentText("是否和玩伴一起退出报名?");
                alertDialog.setButtonTexts("取消", "确定");
                alertDialog.setListener(new CancelJoinDialogListener(this, alertDialog, progressDialog));
                alertDialog.show();
            }
        }
    }
}
