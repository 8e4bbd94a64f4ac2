/*
 * Starts AddStringActivity from the choose-string screen, passing the activity and 520 to its
 * start method.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChooseStringAddListener implements View.OnClickListener {
    final ChooseStringActivity activity;

    ChooseStringAddListener(ChooseStringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddStringActivity.start(activity, 520);
    }
}
