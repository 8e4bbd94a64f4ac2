/*
 * Backs the recommended-user strip of a RecommendUserView, keeping a list of RecommendUser and
 * binding each entry's User into a UserItemHolder made by UserItemHolder.create.
 */
package com.calvelin.doubledate.views;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calvelin.doubledate.beans.recommenduser.RecommendUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended users in the strip of a RecommendUserView.
 */
class RecommendUserAdapter extends RecyclerView.Adapter<UserItemHolder> {
    final RecommendUserView owner;
    /**
     * This is the ArrayList given to the constructor itself, so changes made by setUsers show up
     * in the caller's list too.
     */
    private final List<RecommendUser> users;

    RecommendUserAdapter(RecommendUserView owner, ArrayList<RecommendUser> users) {
        this.owner = owner;
        this.users = users;
    }

    /**
     * Clears and refills the list in place; a null argument leaves it empty.
     */
    void setUsers(List<RecommendUser> newUsers) {
        users.clear();
        if (newUsers != null) {
            users.addAll(newUsers);
        }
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
