/*
 * On click, opens a registered contact's profile from the adapter's context, passing the User
 * object.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

class RegisteredProfileClickListener implements View.OnClickListener {

    final RegisteredContactAdapter adapter;
    final boolean addMode;
    final User user;

    RegisteredProfileClickListener(RegisteredContactAdapter adapter, boolean addMode, User user) {
        this.adapter = adapter;
        this.addMode = addMode;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Add mode launches with 1 and other modes with 2, unlike the recommend list's 1 and 3.
        if (addMode) {
            // adapter.context must be an Activity for this cast.
            PersonalProfileActivity.launch((Activity) adapter.context, user, 1);
        } else {
            PersonalProfileActivity.launch((Activity) adapter.context, user, 2);
        }
    }
}
