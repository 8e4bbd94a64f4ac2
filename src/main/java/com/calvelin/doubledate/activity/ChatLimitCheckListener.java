/*
 * Keeps a user's chat limit in step with a toggle: each check change writes 1 (checked) or 0
 * (unchecked) to the User and sends the whole user through ApiRequestManager.updateUserInfo with
 * no callback.
 */
package com.calvelin.doubledate.activity;

import android.widget.CompoundButton;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;

class ChatLimitCheckListener implements CompoundButton.OnCheckedChangeListener {

    final User user;
    final SettingActivity activity;

    ChatLimitCheckListener(SettingActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            user.chatLimit = 1;
        } else {
            user.chatLimit = 0;
        }

        // The local field is already changed before this call, so it keeps the new value whatever
        // the update returns.
        ApiRequestManager.updateUserInfo(user, null);
    }
}
