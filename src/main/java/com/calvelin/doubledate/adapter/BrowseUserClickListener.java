/*
 * On click, opens the personal profile screen by the user's id from the adapter's activity. The
 * constant 5 is passed as the third argument.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

class BrowseUserClickListener implements View.OnClickListener {

    final BrowseUserAdapter adapter;
    final User user;

    BrowseUserClickListener(BrowseUserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        PersonalProfileActivity.launchByUid(adapter.activity, user.id, 5);
    }
}
