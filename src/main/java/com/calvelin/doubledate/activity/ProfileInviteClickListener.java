/*
 * Click handler for the profile's invite button. It first requires a login, then chooses between a
 * first-time explanation dialog and the activity's own invite dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.LoginChecker;

/**
 * Invite button handler, with a one-time explanation dialog per current user.
 */
class ProfileInviteClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    ProfileInviteClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps are dropped so no second dialog opens.
        if (ClickThrottle.isDoubleClick()) return;
        // A logged-out user is sent to the login screen and nothing else happens.
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
        } else if (AppPreferences.getInstance(activity).getBoolean("first_invite_user_join_activity_" + DemoApplication.getCurrentUserId(), true)) {
            // The flag is cleared before the dialog is shown, so cancelling still counts as the
            // first time.
            AppPreferences.getInstance(activity).putBoolean("first_invite_user_join_activity_" + DemoApplication.getCurrentUserId(), false);
            DDAlertDialog dialog = new DDAlertDialog(activity);
            // The dialog's button handling lives in InviteDialogCallback, which receives this
            // listener and the dialog.
            dialog.setListener(new InviteDialogCallback(this, dialog));
            dialog.setTitleText("邀请");
            dialog.setContentText("邀请后，小助手会把你创建的所有活动推送给Ta。确定邀请吗？");
            dialog.setButtonTexts("取消", "确定");
            dialog.show();
        } else {
            // Once the flag is false for this user id, taps come straight here. The key includes
            // the user id, so another account on the same device sees the explanation once as
            // well.
            activity.showInviteDialog();
        }
    }
}
