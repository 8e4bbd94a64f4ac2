/*
 * On click, opens a recommended user's profile from the adapter's activity. That activity must be
 * an AddContactActivity for the cast to succeed.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.AddContactActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

class RecommendProfileClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final boolean addMode;
    final User user;

    RecommendProfileClickListener(RecommendAdapter adapter, boolean addMode, User user) {
        this.adapter = adapter;
        this.addMode = addMode;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Add mode launches with 1 and other modes with 3; the numbers are passed through
        // unchanged.
        if (addMode) {
            PersonalProfileActivity.launch((AddContactActivity) adapter.activity, user, 1);
        } else {
            PersonalProfileActivity.launch((AddContactActivity) adapter.activity, user, 3);
        }
    }
}
