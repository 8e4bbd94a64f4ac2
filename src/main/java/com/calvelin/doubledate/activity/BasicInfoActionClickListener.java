/*
 * Click listener whose only action is to ask the basic-info settings screen to launch the camera.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class BasicInfoActionClickListener implements View.OnClickListener {
    final SettingsChangeBasicInfoActivity activity;

    BasicInfoActionClickListener(SettingsChangeBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchCamera();
    }
}
