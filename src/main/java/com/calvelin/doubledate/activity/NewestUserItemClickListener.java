/*
 * Opens the profile of the user bound to the tapped grid cell, passing 5 as the last argument. A
 * cell with no bound user id, such as the footer, which bindHolder never gives one, does nothing.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class NewestUserItemClickListener implements View.OnClickListener {
    final NewestUserViewHolder holder;
    final NewestUserFragment fragment;

    NewestUserItemClickListener(NewestUserViewHolder holder, NewestUserFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (holder.userId != null) {
            PersonalProfileActivity.launchByUid(
                    holder.fragment.getActivity(), holder.userId, 5);
        }
    }
}
