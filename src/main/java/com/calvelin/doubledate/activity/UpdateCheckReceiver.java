/*
 * Reacts to the update-check broadcast on the splash screen. Code 1 shows an optional update
 * dialog with two buttons that an outside touch can cancel; code 2 shows a mandatory one with a
 * single button. Any other code, including the default 0 for a missing extra, goes straight to
 * checkLoginAndNavigate. The dialog's dismiss, cancel and button listeners share jumpRequested on
 * the activity to decide whether to continue the launch, open the update, or finish.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateCheckReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    /**
     * @param splashActivity SplashActivity
     */
    UpdateCheckReceiver(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("xhey.intent.action.CHECK_UPDATE")) {
            int updateCode = intent.getIntExtra("extra_check_update_code", 0);
            if (updateCode == 1 || updateCode == 2) {
                final DDAlertDialog dialog = new DDAlertDialog(activity);
                if (updateCode == 1) {
                    dialog.setCanceledOnTouchOutside(true);
                } else {
                    dialog.setCanceledOnTouchOutside(false);
                }
                // jumpRequested starts true so that closing an optional dialog without choosing to
                // update continues the launch; UpdateDialogListener.onConfirm clears it.
                activity.jumpRequested = true;
                dialog.setOnDismissListener(new UpdateDismissListener(this, updateCode));
                dialog.setOnCancelListener(new UpdateCancelListener(this, updateCode));
                dialog.setListener(new UpdateDialogListener(this, dialog, activity));
                dialog.setTitleText("升级升级啦！");
                if (updateCode == 1) {
                    dialog.setContentText("亲爱滴小伙伴，DoubleDate新版来袭，快快升级吧！");
                    dialog.setButtonTexts("我再想想", "我要升级");
                } else {
                    dialog.setContentText("亲爱滴小伙伴，DoubleDate新版来袭，" +
                            "旧版已被揍扁，勿怀念，轻松升级吧！");
                    dialog.setSingleButtonText("我要升级");
                }
                dialog.show();
                // launchPending is cleared so SplashInitRunnable does not schedule its own jump
                // while the dialog decides the launch.
                activity.launchPending = false;
            } else {
                activity.checkLoginAndNavigate();
            }
        }
    }
}
