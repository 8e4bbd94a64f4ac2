/*
 * Click listener that closes the full-size image screen by finishing its activity on any tap.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ClosePageClickListener implements View.OnClickListener {
    final ShowBigImage activity;

    ClosePageClickListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
