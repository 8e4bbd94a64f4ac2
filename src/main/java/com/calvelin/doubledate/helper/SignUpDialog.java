/*
 * Runs signing up for a HomeActivity. show saves the activity and the finish flag, then offers two
 * choices handled by SignUpOptionListener, and both choices start screens for a result. The host
 * must pass its onActivityResult on to this class, with the first two arguments swapped as the
 * comment says. Code 8801 means the sign-up finished, which calls the listener and can finish the
 * host. Code 8802 brings back the chosen partner, who is turned away if they are one of the
 * activity's two users and otherwise sent to the server with SignUpCallback. show must run before
 * a result arrives, because homeActivity is read there.
 */
package com.calvelin.doubledate.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

public class SignUpDialog {
    /**
     * These codes also appear as plain numbers in SignUpOptionListener and SignUpCallback, so all
     * of them must change together.
     */
    private static final int REQUEST_SELF = 8801;
    private static final int REQUEST_PARTNER = 8802;
    /**
     * Package-private so that SignUpCallback and SignUpOptionListener can reach the host screen
     * and the current activity.
     */
    Activity activity;
    HomeActivity homeActivity;
    private boolean finishOnSuccess = false;
    private SignUpListener listener;

    public SignUpDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(SignUpListener listener) {
        this.listener = listener;
    }

    public void show(HomeActivity homeActivity, boolean finish) {
        this.homeActivity = homeActivity;
        this.finishOnSuccess = finish;
        new AlertDialog.Builder(activity).setItems(new String[]{"自己报名", "双人结伴报名"}, new SignUpOptionListener(this, homeActivity)).create().show();
    }

    // 注意：第一个参数是resultCode，第二个是requestCode
    public void onActivityResult(int resultCode, int requestCode, Intent data) {
        // Results that are not OK are ignored; this class never calls the listener's onCancel.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELF) {
                if (listener != null) {
                    listener.onSuccess();
                }
                if (finishOnSuccess) {
                    activity.finish();
                }
            } else if (requestCode == REQUEST_PARTNER) {
                if (data != null) {
                    // The partner picked in MyDoublesActivity arrives as the Parcelable extra
                    // "user".
                    RelationUser relationUser = data.getParcelableExtra("user");
                    if (relationUser != null) {
                        String userId = relationUser.userId;
                        if (!TextUtils.isEmpty(userId)) {
                            // A partner who is one of the activity's two users cannot join it as a
                            // partner.
                            if (userId.equals(homeActivity.userId1) || userId.equals(homeActivity.userId2)) {
                                // Uses the cached nickname if there is one, otherwise a generic
                                // message.
                                User user = CacheUtils.getUser(userId);
                                if (user != null) {
                                    String name = user.nickname;
                                    ToastUtils.showToast(activity, name + "是活动的发起者，换个玩伴报名哦！", Toast.LENGTH_SHORT);
                                } else {
                                    ToastUtils.showToast(activity, "选择的玩伴是动的发起者，换个玩伴报名哦！", Toast.LENGTH_SHORT);
                                }
                            } else {
                                sendSignUp(relationUser);
                            }
                        }
                    }
                }
            }
        }
    }

    private void sendSignUp(RelationUser user) {
        if (user != null) {
            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("正在发送数据...");
            // Not cancelable, so the user must wait until SignUpCallback dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The callback gets this dialog so it can reach the host screen and the HomeActivity
            // later.
            ApiRequestManager.fetchActivityBasic(user.doubleId, homeActivity.id, new SignUpCallback(this, progressDialog, user));
        }
    }
}
