/*
 * Click listener that closes the basic-info screen and reports RESULT_OK to the caller.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.view.View;

class ConfirmCloseClickListener implements View.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    ConfirmCloseClickListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish, so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
