/*
 * Handles a tap on a ranked row. It builds an analytics event named "list_avatar_click" tagged
 * with the row's user, then opens that user's profile with 5 as the third launch argument.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;

class RankAvatarClickListener implements View.OnClickListener {

    final UserRankAdapter adapter;
    final NewbilityUser user;

    RankAvatarClickListener(UserRankAdapter adapter, NewbilityUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        new UmengEventV2("list_avatar_click").withUser(user.user());
        PersonalProfileActivity.launch(adapter.activity, user.user(), 5);
    }

}
