/*
 * Opens the profile of the user held by the ranking activity when its view is clicked, passing 0
 * as the third launch argument.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {

    final UserRankAdapter adapter;

    ProfileClickListener(UserRankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launchByUid(adapter.activity, adapter.activity.user.id, 0);
    }

}
