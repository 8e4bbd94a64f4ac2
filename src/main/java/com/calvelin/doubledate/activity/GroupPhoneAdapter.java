/*
 * RecyclerView adapter over activity.phones. It reads the list through the activity on every count
 * and bind, so a list replaced on the activity shows after notifyDataSetChanged.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder, which inflate
 * group_phone_item into a GroupPhoneViewHolder and hand it the PhoneBean at the row's index.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhoneBean;

class GroupPhoneAdapter extends RecyclerView.Adapter {

    final GroupPhoneActivity activity;

    GroupPhoneAdapter(final GroupPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because createHolder builds every holder this adapter returns.
        bindHolder((GroupPhoneViewHolder) viewHolder, i);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return createHolder(viewGroup, i);
    }

    public GroupPhoneViewHolder createHolder(final ViewGroup viewGroup, final int i) {
        return new GroupPhoneViewHolder(activity, View.inflate(activity, R.layout.group_phone_item, null));
    }

    public void bindHolder(final GroupPhoneViewHolder holder, final int i) {
        final PhoneBean phoneBean = activity.phones.get(i);

        holder.bind(phoneBean, i);
    }

    @Override
    public int getItemCount() {
        return activity.phones.size();
    }
}
