/*
 * Handles the insertItem result started by AddFriendClickListener. On success it shows a toast,
 * moves the profile to profileType 1, refreshes the buttons, resyncs contacts and reloads the
 * profile. On failure it closes the dialog and shows a toast on the application context.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class AddFriendCallback implements ResultCallback<Object> {
    final AddFriendClickListener parent;
    final ProgressDialog dialog;

    AddFriendCallback(AddFriendClickListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.showToast(parent.activity, "添加玩伴成功", Toast.LENGTH_SHORT, 2);
        parent.activity.profileType = 1;
        parent.activity.updateBottomButtons();
        LoginUtils.syncContacts(true);
        dialog.dismiss();
        // The reload uses activity.userId, the profile being viewed, which is the same id that was
        // sent to insertItem.
        PersonalProfileActivity.reloadUserProfile(parent.activity, parent.activity.userId);
    }

    @Override
    public void onFailure(Object... errorArgs) {
        dialog.dismiss();
        ToastUtils.showToast(parent.activity.getApplicationContext(), "添加玩伴失败", Toast.LENGTH_SHORT, 1);
    }
}
