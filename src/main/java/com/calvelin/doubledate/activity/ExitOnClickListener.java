/*
 * Exit handler for a dialog button: it ignores which button was pressed and always finishes the
 * recording activity.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

/**
 * 退出监听
 */
class ExitOnClickListener implements DialogInterface.OnClickListener {

    final RecorderVideoActivity activity;

    ExitOnClickListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
