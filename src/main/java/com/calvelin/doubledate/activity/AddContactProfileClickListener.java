/*
 * Click handler that opens PersonalProfileActivity for the user given at construction, using the
 * add-contact activity as context and passing 5 through unchanged.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.User;

class AddContactProfileClickListener implements View.OnClickListener {
    final AddContactActivity activity;
    final User user;

    AddContactProfileClickListener(AddContactActivity paramAddContactActivity, User paramUser) {
        activity = paramAddContactActivity;
        user = paramUser;
    }

    @Override
    public void onClick(View paramView) {
        PersonalProfileActivity.launch(this.activity, this.user, 5);
    }
}
