/*
 * Reacts to a tap in the action dialog by showing a short toast and sending an item-field update
 * through ApiRequestManager.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ApiRequestManager;

final class ActionDialogListener implements DialogInterface.OnClickListener {
    @SuppressWarnings("synthetic-access")
    ActionDialogListener(final Activity activity, final String targetId, final String targetType) {
        this.activity = activity;
        this.targetId = targetId;
        this.targetType = targetType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtils.showToast(activity, "", Toast.LENGTH_SHORT, 2);
        // which is the position of the tapped entry in the list built from ITEMS, so it always
        // indexes ITEMS within range.
        ApiRequestManager.updateItemField(ActionDialogs.ITEMS[which], targetId, targetType, null);
    }

    final Activity activity;
    final String targetId;
    final String targetType;
}
