/*
 * On click, launches the profile screen from the adapter's activity with the User object and the
 * value 5. The user is the one taken from the cache when the row was bound.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

class PersonalPartnerClickListener implements View.OnClickListener {

    final PersonalPartnerAdapter adapter;
    final User user;

    PersonalPartnerClickListener(PersonalPartnerAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }


    @Override
    public void onClick(View v) {
        PersonalProfileActivity.launch(adapter.activity, user, 5);
    }
}
