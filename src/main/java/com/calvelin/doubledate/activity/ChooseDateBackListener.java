/*
 * Routes a tap on the bound view to ChooseDateActivity.onBackPressed, so it behaves like the
 * system back key.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChooseDateBackListener implements View.OnClickListener {

    final ChooseDateActivity activity;

    ChooseDateBackListener(ChooseDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.onBackPressed();

    }
}
