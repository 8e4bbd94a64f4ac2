/*
 * Opens the profile of the partner bound to a row when the row is tapped, using the adapter's
 * activity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

class PartnerClickListener implements View.OnClickListener {
    final PartnerAdapter adapter;
    final User user;

    PartnerClickListener(PartnerAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        PersonalProfileActivity.launch(adapter.activity, user, 5);
    }
}
