/*
 * Opens the profile of the user it was built with, as another user's profile; the code matches
 * DoubleUserClickListener.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

/**
 * Opens the profile of the second user of a double.
 */
class DoubleUser2ClickListener implements View.OnClickListener {
    final DoubleImpressionAdapter adapter;
    final User user;

    DoubleUser2ClickListener(DoubleImpressionAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launch(adapter.activity, user, PersonalProfileActivity.TYPE_OTHER);
    }
}
