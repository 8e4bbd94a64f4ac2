/*
 * Cancel callback that shows a hint toast on the system message screen once. The activity's loaded
 * flag is set before the toast, so later cancels show nothing while that flag stays true.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.adapter.CancelCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class PlayerHintListener implements CancelCallback {
    final SystemMsgActivity activity;

    /**
     * @param systemMsgActivity SystemMsgActivity
     */
    PlayerHintListener(SystemMsgActivity systemMsgActivity) {
        activity = systemMsgActivity;
    }

    @Override
    public void onCancel() {
        if (!activity.loaded) {
            activity.loaded = true;
            ToastUtils.showToast(activity, "成为玩伴，就意味着授权对方拉着你报名/参与活动哦！", Toast.LENGTH_SHORT);
        }
    }
}
