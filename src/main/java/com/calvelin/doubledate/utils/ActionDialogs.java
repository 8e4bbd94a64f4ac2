/*
 * Opens a list dialog of the ITEMS entries for a target after checking the arguments and the login
 * state; a tap is handled by ActionDialogListener.
 */
package com.calvelin.doubledate.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.calvelin.doubledate.activity.LoginRegisterActivity;

public class ActionDialogs {
    public static void showActionDialog(final Activity activity, final String type, final String action) {
        if ((activity == null) || TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            return;
        }
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
            return;
        }
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setItems(ITEMS, new ActionDialogListener(activity, type, action));
        dialogBuilder.setTitle("");
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    static final String ITEMS[] = {"", "", "", ""};
}
