/*
 * Closes the dialog on any button, whichever button was pressed.
 */
package com.calvelin.doubledate.utils;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
