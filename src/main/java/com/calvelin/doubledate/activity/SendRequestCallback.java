/*
 * Handles the reply to a buddy request sent from SendRequestActivity. Success shows a toast,
 * records in AppPreferences that the current user invited toAddUid, and closes the screen. Failure
 * shows an error toast and leaves the screen open.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class SendRequestCallback implements ResultCallback<Object> {

    final SendRequestActivity activity;

    SendRequestCallback(SendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        String success = activity.getResources().getString(R.string.send_successful);
        ToastUtils.showToast(activity, success, Toast.LENGTH_SHORT, 2);
        // Example: current user 7 inviting user 42 gives the key "7_42_invited".
        String key = DemoApplication.getCurrentUserId() + "_" + activity.toAddUid + "_invited";
        AppPreferences.getInstance(DemoApplication.getInstance()).putBoolean(key, true);
        activity.finish();
    }

    @Override
    public void onFailure(Object... args) {
        String fail = activity.getResources().getString(R.string.Request_add_buddy_failure);
        ToastUtils.showToast(activity, fail, Toast.LENGTH_SHORT, 1);
    }
}
