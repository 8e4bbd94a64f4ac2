/*
 * Opens the tapped poke user's profile, passing that user's info and launch code 5 to
 * PersonalProfileActivity.launch.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.PokeUserBean;

class PokeUserClickListener implements View.OnClickListener {
    final PokeUsersAdapter adapter;
    final PokeUserBean bean;

    PokeUserClickListener(PokeUsersAdapter adapter, PokeUserBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launch(this.adapter.activity, this.bean.userInfo, 5);
    }
}
