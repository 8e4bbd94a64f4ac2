/*
 * Handles the answer to an invitation request from the profile screen. A shared AtomicBoolean, set
 * by ProgressCancelListener when the progress dialog is cancelled, makes both callbacks do nothing
 * once it is true. A non-empty list of activity ids sends an invite message to the viewed user and
 * toasts success. A null or empty list, or a failure whose first argument is a DataBean with code
 * 400, opens the no-invitation dialog. Any other failure toasts a network error.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ChatMessageSender;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

class InviteSendCallback implements ResultCallback<ArrayList<String>> {
    final PersonalProfileActivity activity;
    final AtomicBoolean cancelled;
    final ProgressDialog dialog;

    InviteSendCallback(PersonalProfileActivity activity, AtomicBoolean cancelled, ProgressDialog dialog) {
        this.activity = activity;
        this.cancelled = cancelled;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ArrayList<String> activityIds) {
        if (!cancelled.get()) {
            boolean hasActivities = activityIds != null && activityIds.size() > 0;
            if (hasActivities) {
                ChatMessageSender.sendInviteActivity(activity.userId);
                // Cancellation is checked again after the send call; if it became true by then,
                // the dialog dismiss and toast are skipped, but the send has already been made.
                if (!cancelled.get()) {
                    dialog.dismiss();
                    ToastUtils.showToast(activity, "邀请发送成功,等待回应ing!", Toast.LENGTH_SHORT, 2);
                }
            } else {
                dialog.dismiss();
                activity.showNoInvitationDialog();
            }
        }
    }

    @Override
    public void onFailure(Object... errorArgs) {
        if (cancelled.get()) return;
        dialog.dismiss();
        if (errorArgs != null && errorArgs.length > 0) {
            Object arg = errorArgs[0];
            if (arg != null && arg instanceof DataBean && ((DataBean) arg).code == 400) {
                activity.showNoInvitationDialog();
                return;
            }
        }
        ToastUtils.showToast(activity, "邀请发送失败,请检查网络", Toast.LENGTH_SHORT, 1);
    }
}
