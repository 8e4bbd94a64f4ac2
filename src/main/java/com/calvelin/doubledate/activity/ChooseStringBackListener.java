/*
 * Routes a tap on the bound view to ChooseStringActivity.onBackPressed, like the system back key.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChooseStringBackListener implements View.OnClickListener {
    final ChooseStringActivity activity;

    ChooseStringBackListener(ChooseStringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
