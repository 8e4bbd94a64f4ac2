/*
 * Close button handler that only finishes the HongbaoActivity it was created for.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class HongbaoCloseClickListener implements View.OnClickListener {

    final HongbaoActivity activity;

    HongbaoCloseClickListener(final HongbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
