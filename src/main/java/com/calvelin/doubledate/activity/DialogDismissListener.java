/*
 * Dialog button listener whose only action is to dismiss the clicked dialog, leaving the screen
 * itself untouched.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    DialogDismissListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
