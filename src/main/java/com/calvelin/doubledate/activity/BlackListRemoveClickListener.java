/*
 * On a remove tap, takes the row's user off the chat blacklist, then drops the same entry from
 * BlackListActivity's list and animates the row away.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvelin.doubledate.blacklist.ChatFacade;

class BlackListRemoveClickListener implements View.OnClickListener {
    final BlackListViewHolder holder;
    final BlackListActivity activity;

    BlackListRemoveClickListener(BlackListViewHolder holder, BlackListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is no longer tied to an adapter item, so any index taken from
        // it would be wrong.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ChatFacade.getInstance().removeFromBlacklist(holder.userId);
        // The data removal and notifyItemRemoved use the same position, which keeps the list and
        // the adapter in step.
        holder.activity.blackList.remove(position);
        holder.activity.recyclerView.getAdapter().notifyItemRemoved(position);
    }
}
