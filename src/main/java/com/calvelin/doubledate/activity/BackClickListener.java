/*
 * Click handler that calls finish on the FindNewDoubleActivity it was created with.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Back button of the title bar: closes the page.
 */
class BackClickListener implements View.OnClickListener {

    final FindNewDoubleActivity activity;

    BackClickListener(FindNewDoubleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A plain finish with no setResult, so a caller waiting for a result gets RESULT_CANCELED.
        activity.finish();
    }
}
