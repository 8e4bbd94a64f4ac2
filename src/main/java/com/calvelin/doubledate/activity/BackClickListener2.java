package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Back button of the title bar: closes the page.
 */
class BackClickListener2 implements View.OnClickListener {

    final MyDoubleImpressionActivity activity;

    BackClickListener2(MyDoubleImpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
