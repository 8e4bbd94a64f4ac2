/*
 * RecyclerView adapter over BlackListActivity's blackList of user ids. It reads the list from the
 * activity on every call rather than keeping a copy, so edits made there show up once the adapter
 * is notified. Rows are inflated into BlackListViewHolder, which binds the id and handles taps.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;

class BlackListAdapter extends RecyclerView.Adapter {

    final BlackListActivity activity;

    BlackListAdapter(BlackListActivity activity) { this.activity = activity; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates BlackListViewHolder.
        bindItem((BlackListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public BlackListViewHolder createItemView(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.black_list_item, parent, false);
        return new BlackListViewHolder(activity, view);
    }

    public void bindItem(BlackListViewHolder holder, int position) {
        String userId = activity.blackList.get(position);
        holder.bindUser(userId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before the list is loaded.
        return activity.blackList == null ? 0 : activity.blackList.size();
    }
}
