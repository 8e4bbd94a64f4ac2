/*
 * Closes the user photo screen by calling finish on the activity when the back view is clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Back button of the user photo screen.
 */
class UserPhotoBackClickListener implements View.OnClickListener {

    final UserPhotoActivity activity;

    UserPhotoBackClickListener(UserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
