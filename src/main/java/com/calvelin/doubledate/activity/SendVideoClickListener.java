/*
 * Handler for the send-video dialog: it dismisses the dialog and then calls sendVideo with a null
 * argument.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class SendVideoClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    SendVideoClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
        activity.sendVideo(null);
    }
}
