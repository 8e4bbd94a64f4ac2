/*
 * Handles the add-contact tap in MyDoublesActivity. A user who is not logged in is sent to the
 * login/register screen, and a logged-in user is taken to AddContactActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.utils.LoginChecker;

class AddContactClickListener implements View.OnClickListener {
    final MyDoublesActivity activity;

    AddContactClickListener(MyDoublesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
        } else {
            Intent intent = new Intent(activity, AddContactActivity.class);
            activity.startActivity(intent);
        }
    }
}
