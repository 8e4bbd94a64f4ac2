/*
 * Closes the ServerErrorActivity by calling finish when the view this listener is attached to is
 * clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ServerErrorActivity activity;

    FinishClickListener(ServerErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
