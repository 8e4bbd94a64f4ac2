/*
 * Continues an invite started in DoubleSpaceActivity once the ids of my created activities arrive.
 * The progress dialog and the cancelled flag come from the caller, and the flag is shared with
 * InviteCancelListener. Once the invite is cancelled, a reply is neither shown nor sent on, and
 * the dialog is left alone.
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

/**
 * Result of loading my created activities for the invite: with some, both members of the double
 * get the invite message; with none, the create-activity dialog is shown. Every branch first
 * checks the cancel flag shared with InviteCancelListener.
 */
class InviteCallback implements ResultCallback<ArrayList<String>> {

    final DoubleSpaceActivity activity;
    final AtomicBoolean cancelled;
    final ProgressDialog dialog;

    InviteCallback(DoubleSpaceActivity activity, AtomicBoolean cancelled, ProgressDialog dialog) {
        this.activity = activity;
        this.cancelled = cancelled;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ArrayList<String> activityIds) {
        // A cancelled progress dialog has already been dismissed, and no message or dialog should
        // appear after it.
        if (cancelled.get()) {
            return;
        }
        dialog.dismiss();
        if (activityIds != null && activityIds.size() > 0) {
            // One invite message is sent to each member of the double.
            ChatMessageSender.sendInviteActivity(activity.relation.userId1);
            ChatMessageSender.sendInviteActivity(activity.relation.userId2);
            ToastUtils.showToast(activity, "邀请发送成功,等待回应ing!", Toast.LENGTH_SHORT, 2);
        } else {
            activity.showNoActivityDialog();
        }
    }

    @Override
    public void onFailure(Object... errorArgs) {
        if (cancelled.get()) {
            return;
        }
        dialog.dismiss();
        // A DataBean with code 400 means there is nothing to invite to.
        if (errorArgs != null && errorArgs.length > 0 && errorArgs[0] instanceof DataBean
                && ((DataBean) errorArgs[0]).code == 400) {
            // Returning here skips the network-error toast. Any other failure, including one with
            // no arguments, ends at that toast.
            activity.showNoActivityDialog();
            return;
        }
        ToastUtils.showToast(activity, "邀请发送失败,请检查网络", Toast.LENGTH_SHORT, 1);
    }
}
