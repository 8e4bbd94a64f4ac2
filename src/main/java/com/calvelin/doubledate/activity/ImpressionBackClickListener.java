/*
 * Holds only the activity it closes, and finishes it on any click.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Back button of the title bar: closes the page.
 */
class ImpressionBackClickListener implements View.OnClickListener {

    final MyDoubleImpressionActivity activity;

    ImpressionBackClickListener(MyDoubleImpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
