/*
 * Opens the profile of the member bound to a group phone row by passing the PhoneBean id and the
 * fixed value 5 to PersonalProfileActivity.launchByUid. Before any bind, the click does nothing.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class UserClickListener implements View.OnClickListener {

    final GroupPhoneActivity activity;

    final GroupPhoneViewHolder holder;

    UserClickListener(final GroupPhoneViewHolder holder, final GroupPhoneActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (holder.phone != null) {
            PersonalProfileActivity.launchByUid(holder.activity, holder.phone.id, 5);
        }
    }
}
