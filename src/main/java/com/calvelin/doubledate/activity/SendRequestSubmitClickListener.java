/*
 * Holds the SendRequestActivity it was built with and forwards each tap to its sendRequest, with
 * ClickThrottle.isDoubleClick as the only gate.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ClickThrottle;

/**
 * Sends the request unless the tap comes too soon after the previous one.
 */
class SendRequestSubmitClickListener implements View.OnClickListener {

    final SendRequestActivity activity;

    SendRequestSubmitClickListener(SendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (ClickThrottle.isDoubleClick()) {
            return;
        } else {
            activity.sendRequest();
        }
    }

}
