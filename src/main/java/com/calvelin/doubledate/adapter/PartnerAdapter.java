/*
 * Shows a list of partner user ids as RecyclerView rows. At construction the ids are copied into a
 * list the adapter owns. Each bind looks the id up in the user cache, passes the result, which may
 * be null, to the row's user view, and sets a listener that opens that profile.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class PartnerAdapter extends RecyclerView.Adapter<UserViewHolder> {
    Activity activity;
    private List<String> items;

    public PartnerAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        setItems(items);
    }

    /**
     * The argument must not be null, since addAll is called on it. Later changes to the caller's
     * list do not reach the adapter.
     */
    private void setItems(List<String> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_personal_partner, null, false);
        return new UserViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder viewHolder, int position) {
        String uid = items.get(position);

        // A null id binds nothing, so a recycled row keeps what it last showed.
        if (uid != null) {
            User user = CacheUtils.getUser(uid);

            viewHolder.userView.setData(user);
            viewHolder.itemView.setOnClickListener(new PartnerClickListener(this, user));
        }
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }
}
