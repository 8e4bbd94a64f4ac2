/*
 * Click handler that accepts the friend request named by the launching intent's "inviter" extra.
 * It shows a modal progress dialog, which AcceptFriendCallback dismisses once agreeItem answers.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.calvelin.doubledate.manager.ApiRequestManager;

class AcceptFriendClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    AcceptFriendClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getStringExtra gives null when the intent has no such extra, and the value goes to
        // agreeItem as it is.
        final String friendId = activity.getIntent().getStringExtra("inviter");
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("正在同意好友申请...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ApiRequestManager.agreeItem(friendId, new AcceptFriendCallback(this, dialog, friendId));
    }
}
