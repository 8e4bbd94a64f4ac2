/*
 * Routes a tap on the bound view to CreateActivityActivity.confirmExit; submission goes through
 * CreateActivitySubmitListener instead.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class CreateActivityNextListener implements View.OnClickListener {
    final CreateActivityActivity activity;

    CreateActivityNextListener(CreateActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
