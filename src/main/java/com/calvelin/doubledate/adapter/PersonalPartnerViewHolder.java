/*
 * RecyclerView holder for a PersonalPartnerAdapter row. The UserView is found once, in the
 * constructor, and kept for later binds.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.UserView;

class PersonalPartnerViewHolder extends RecyclerView.ViewHolder {

    final PersonalPartnerAdapter adapter;

    public PersonalPartnerViewHolder(PersonalPartnerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        userView = (UserView) itemView.findViewById(R.id.user_view);
    }

    UserView userView;

}
