/*
 * Result of removing a partner: success resyncs contacts and, if the profile screen is still open,
 * sets profileType 5 and refreshes the bottom buttons, while failure only logs.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;

class DeletePartnerCallback implements ResultCallback<Object> {
    final DeletePartnerDialogCallback parent;

    DeletePartnerCallback(DeletePartnerDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object data) {
        LoginUtils.syncContacts(true);
        // parent.parent reaches the activity through the dialog callback and
        // MoreOptionsClickListener; the isFinishing check skips UI work when the answer arrives
        // after the screen began closing.
        if (!parent.parent.activity.isFinishing()) {
            parent.parent.activity.profileType = 5;
            parent.parent.activity.updateBottomButtons();
        }
    }

    @Override
    public void onFailure(Object... errorArgs) {
        Log.d("dev_delete_error", errorArgs[0].toString());
    }
}
