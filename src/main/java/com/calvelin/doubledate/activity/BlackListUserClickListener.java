/*
 * Opens the personal profile of the user bound to the tapped row, passing the holder's current
 * userId and the code 5 to launchByUid.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class BlackListUserClickListener implements View.OnClickListener {
    final BlackListViewHolder holder;
    final BlackListActivity activity;

    BlackListUserClickListener(BlackListViewHolder holder, BlackListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonalProfileActivity.launchByUid(holder.activity, holder.userId, 5);
    }
}
