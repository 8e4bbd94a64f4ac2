/*
 * Opens the moments screen for the profile being viewed, passing the other-user load type and the
 * activity's userId.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class PersonalProfileMomentsClickListener implements View.OnClickListener {
    final PersonalProfileActivity activity;

    PersonalProfileMomentsClickListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserMomentsActivity.start(this.activity, UserMomentsActivity.LOAD_TYPE_OTHER, this.activity.userId);
    }
}
