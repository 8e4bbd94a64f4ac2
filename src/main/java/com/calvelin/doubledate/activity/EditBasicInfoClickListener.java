/*
 * Opens SettingsChangeBasicInfoActivity for a result under request code 11, which lets the profile
 * activity's onActivityResult tell this screen's return apart from others.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class EditBasicInfoClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    EditBasicInfoClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SettingsChangeBasicInfoActivity.class);
        activity.startActivityForResult(intent, 11);
    }
}
