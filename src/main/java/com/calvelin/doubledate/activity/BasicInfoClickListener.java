/*
 * Click listener that calls saveProfile on the basic-info settings screen each time its view is
 * tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class BasicInfoClickListener implements View.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    BasicInfoClickListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveProfile();
    }
}
