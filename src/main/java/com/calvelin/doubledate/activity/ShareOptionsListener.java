/*
 * Handles the activity page's options list by item index, not by label, so the order of the shown
 * items must match these cases. Sharing opens the page's share dialog. Deletion waits for a second
 * confirm dialog whose positive button calls deleteActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

/**
 * The "more" menu: item 0 shares, item 1 (owners only) deletes after a confirmation.
 */
class ShareOptionsListener implements DialogInterface.OnClickListener {

    final ActivityInfoActivity activity;

    ShareOptionsListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The options dialog closes before either action, so the share or confirm dialog is the
        // only one showing.
        dialog.dismiss();
        switch (which) {
            case 0:
                activity.showShareDialog();
                break;
            case 1:
                new android.app.AlertDialog.Builder(activity)
                        .setMessage("确定删除这个活动吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                activity.deleteActivity();
                            }
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }
}
