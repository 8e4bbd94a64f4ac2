/*
 * Dialog button handler that finishes the recording activity; the button index is ignored, so any
 * button bound to it closes the screen.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class CloseOnClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    CloseOnClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int i) {
        activity.finish();
    }
}
