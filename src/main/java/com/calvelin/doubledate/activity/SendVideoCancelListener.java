/*
 * Cancel handler for the send-video dialog: it dismisses the dialog and then finishes the
 * recording activity, whatever button index is passed.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class SendVideoCancelListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    SendVideoCancelListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
        activity.finish();
    }
}
