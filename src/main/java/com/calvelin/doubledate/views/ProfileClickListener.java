/*
 * Opens the user's profile on tap unless the owning UserView has its own profileClickListener,
 * which then replaces the default action.
 */
package com.calvelin.doubledate.views;

import android.app.Activity;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;

class ProfileClickListener implements View.OnClickListener {

    final UserView owner;

    ProfileClickListener(UserView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.profileClickListener != null)
            owner.profileClickListener.onClick();
        else {
            try {
                // Any exception, including a context that is not an Activity, is swallowed, so the
                // tap simply does nothing.
                PersonalProfileActivity.launch((Activity) owner.getContext(), owner.user, 5);
            } catch (Exception e) {
            }
        }
    }
}
