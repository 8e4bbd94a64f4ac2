/*
 * Checkbox listener on the new-message notification screen that writes the acceptRec flag into the
 * given User and sends that whole user to the server.
 */
package com.calvelin.doubledate.activity;

import android.widget.CompoundButton;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;

class AcceptRecCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingNewMessageNotifyActivity activity;
    final User user;

    AcceptRecCheckListener(SettingNewMessageNotifyActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is stored as 1 when checked and 0 otherwise, on the same User object passed in.
        user.acceptRec = isChecked ? 1 : 0;
        // No callback is passed, so this listener does nothing with the request's result.
        ApiRequestManager.updateUserInfo(user, null);
    }
}
