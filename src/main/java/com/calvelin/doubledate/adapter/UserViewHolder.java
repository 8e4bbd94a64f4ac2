/*
 * RecyclerView holder for a PartnerAdapter row. Its UserView is found once, in the constructor,
 * and kept for later binds.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.UserView;

class UserViewHolder extends RecyclerView.ViewHolder {

    final PartnerAdapter adapter;

    public UserViewHolder(PartnerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        userView = (UserView) itemView.findViewById(R.id.user_view);
    }

    UserView userView;

}
