/*
 * Click handler that forwards the tap to the profile activity's showReportDialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ProfileActionClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    ProfileActionClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReportDialog();
    }
}
