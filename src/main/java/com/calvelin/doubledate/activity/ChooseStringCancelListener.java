/*
 * Leaves the choose-string screen on a tap, setting RESULT_CANCELED with no result data before
 * finishing the activity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.view.View;

class ChooseStringCancelListener implements View.OnClickListener {
    final ChooseStringActivity activity;

    ChooseStringCancelListener(ChooseStringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
