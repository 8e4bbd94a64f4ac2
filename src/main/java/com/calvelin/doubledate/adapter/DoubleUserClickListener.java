/*
 * Opens the profile of the user it was built with, as another user's profile; the code matches
 * DoubleUser2ClickListener.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

/**
 * Opens the profile of the first user of a double.
 */
class DoubleUserClickListener implements View.OnClickListener {
    final DoubleImpressionAdapter adapter;
    final User user;

    DoubleUserClickListener(DoubleImpressionAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launch(adapter.activity, user, PersonalProfileActivity.TYPE_OTHER);
    }
}
