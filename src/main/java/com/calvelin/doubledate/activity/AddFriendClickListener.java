/*
 * Click handler for adding the viewed user as a friend. Guards run in order: a logged-out user
 * goes to the login screen, a null userId does nothing, and trying to add oneself opens an alert
 * with the not_add_myself text. Only after these checks does a progress dialog appear and
 * insertItem run with AddFriendCallback.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.LoginChecker;

class AddFriendClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    AddFriendClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
            return;
        }
        if (activity.userId == null) return;
        if (DemoApplication.getCurrentUserId().equals(activity.userId)) {
            String str = activity.getResources().getString(R.string.not_add_myself);
            // AlertDialog here is the activity of that name in this package, started through an
            // Intent with the message in the "msg" extra, not android.app.AlertDialog.
            Intent intent = new Intent(activity, AlertDialog.class);
            activity.startActivity(intent.putExtra("msg", str));
            return;
        }

        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("正在添加好友");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ApiRequestManager.insertItem(activity.userId, new AddFriendCallback(this, dialog));
    }
}
