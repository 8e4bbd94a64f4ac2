/*
 * Backs a horizontal RecyclerView of new users by keeping its own list and handing each entry's
 * User to a UserItemHolder built by UserItemHolder.create. The owning NewbilityUserView's callback
 * pushes fresh data in through setUsers, which redraws the whole strip.
 */
package com.calvelin.doubledate.views;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The new users of the week in the strip of a NewbilityUserView.
 */
class NewbilityUserAdapter extends RecyclerView.Adapter<UserItemHolder> {
    final NewbilityUserView owner;
    /**
     * This is the very ArrayList passed to the constructor, not a copy, so setUsers clears and
     * refills the caller's list as well.
     */
    private final List<NewbilityUser> users;

    NewbilityUserAdapter(NewbilityUserView owner, ArrayList<NewbilityUser> users) {
        this.owner = owner;
        this.users = users;
    }

    /**
     * A null list leaves the strip empty, and notifyDataSetChanged rebinds every cell because no
     * per-item changes are tracked.
     */
    void setUsers(List<NewbilityUser> newUsers) {
        users.clear();
        if (newUsers != null) {
            users.addAll(newUsers);
        }
        notifyDataSetChanged();
    }

    @Override
    public UserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UserItemHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(UserItemHolder holder, int position) {
        holder.bind(users.get(position).user());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
