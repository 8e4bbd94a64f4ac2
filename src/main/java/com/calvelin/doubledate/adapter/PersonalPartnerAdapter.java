/*
 * RecyclerView adapter that lists RelationUser records. Each bound row resolves the record's
 * userId through CacheUtils to a User, hands it to the row's UserView and sets a click listener
 * that opens that user's profile. The records are copied once at construction; replaceItems is
 * private, so the rows do not change afterwards.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalPartnerAdapter extends RecyclerView.Adapter<PersonalPartnerViewHolder> {

    Activity activity;
    private List<RelationUser> items;

    public PersonalPartnerAdapter(Activity activity, List<RelationUser> items) {
        this.activity = activity;
        replaceItems(items);
    }

    private void replaceItems(List<RelationUser> items) {
        if (this.items == null) {
            this.items = new ArrayList<RelationUser>();
        } else {
            this.items.clear();
        }

        this.items.addAll(items);
    }

    @Override
    public PersonalPartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PersonalPartnerViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public PersonalPartnerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent at inflation, the item root's layout params are not taken from the
        // RecyclerView.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_personal_partner, null, false);
        PersonalPartnerViewHolder holder = new PersonalPartnerViewHolder(this, convertView);
        return holder;
    }

    public void bindItemViewHolder(PersonalPartnerViewHolder holder, int position) {
        RelationUser item = items.get(position);
        // A null record leaves the recycled row showing its previous user and listener.
        if (item != null) {
            // The cached user may be null. It is passed to setData and to the listener as it is.
            User user = CacheUtils.getUser(item.userId);

            holder.userView.setData(user);
            holder.itemView.setOnClickListener(new PersonalPartnerClickListener(this, user));
        }
    }
}
