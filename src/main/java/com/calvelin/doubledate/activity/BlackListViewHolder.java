/*
 * One blacklist row: finds the user view and remove button, attaches the remove and profile
 * listeners once at creation, and keeps the bound user id for them.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.UserView;

class BlackListViewHolder extends RecyclerView.ViewHolder {
    private UserView userView;
    private View removeButton;
    /**
     * Package-visible and rewritten on each bind, so the listeners made once per holder always
     * read the user the recycled row currently shows.
     */
    String userId;

    final BlackListActivity activity;

    public BlackListViewHolder(BlackListActivity activity, View view) {
        super(view);
        this.activity = activity;
        userView = (UserView) view.findViewById(R.id.user_view);
        removeButton = view.findViewById(R.id.remove);

        removeButton.setOnClickListener(new BlackListRemoveClickListener(this, activity));
        userView.setOnClickListener(new BlackListUserClickListener(this, activity));
    }

    public void bindUser(String userId) {
        this.userId = userId;
        userView.setData(this.userId);
    }

}
