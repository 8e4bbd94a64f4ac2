/*
 * Handles the server's answer to accepting a pending friend request. On success it closes the
 * progress dialog, resyncs contacts, shows a toast, switches the profile to profileType 1 and
 * reloads the profile of friendId. On failure it only closes the dialog and shows a toast.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class AcceptFriendCallback implements ResultCallback<Object> {
    final AcceptFriendClickListener parent;
    final ProgressDialog dialog;
    final String friendId;

    AcceptFriendCallback(AcceptFriendClickListener parent, ProgressDialog dialog, String friendId) {
        this.parent = parent;
        this.dialog = dialog;
        this.friendId = friendId;
    }

    @Override
    public void onSuccess(Object data) {
        dialog.dismiss();
        LoginUtils.syncContacts(true);
        ToastUtils.showToast(parent.activity, "同意玩伴申请成功！", Toast.LENGTH_SHORT, 2);
        // profileType is assigned before updateBottomButtons is called, so that call sees the new
        // value.
        parent.activity.profileType = 1;
        parent.activity.updateBottomButtons();
        PersonalProfileActivity.reloadUserProfile(parent.activity, friendId);
    }

    @Override
    public void onFailure(Object... errorArgs) {
        dialog.dismiss();
        ToastUtils.showToast(parent.activity, "同意玩伴申请失败！", Toast.LENGTH_SHORT, 1);
    }
}
