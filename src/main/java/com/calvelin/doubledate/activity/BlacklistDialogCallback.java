/*
 * Handles the buttons of the blacklist confirmation dialog opened by BlacklistToggleListener:
 * confirming blacklists the single chat partner through ChatFacade, then mirrors that in the
 * activity's inBlacklist flag and the switch image.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.blacklist.ChatFacade;

class BlacklistDialogCallback implements DialogActionListener {
    final BlacklistToggleListener toggleListener;
    final DDAlertDialog dialog;

    BlacklistDialogCallback(BlacklistToggleListener toggleListener, DDAlertDialog dialog) {
        this.toggleListener = toggleListener;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The dialog is dismissed before the blacklist call, so it closes even if that call
        // throws.
        dialog.dismiss();
        ChatFacade.getInstance().setUserBlacklisted(toggleListener.chatDetailsActivity.singleUserId, true);
        toggleListener.chatDetailsActivity.inBlacklist = true;
        toggleListener.switchView.setImageResource(R.drawable.btn_switch_on);
    }

    @Override
    public void onNeutral() {

    }
}
