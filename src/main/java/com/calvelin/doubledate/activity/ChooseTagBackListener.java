/*
 * Routes a tap on the bound view to ChooseTagActivity.onBackPressed, like the system back key.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChooseTagBackListener implements View.OnClickListener {
    final ChooseTagActivity activity;

    ChooseTagBackListener(ChooseTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.onBackPressed();

    }
}
