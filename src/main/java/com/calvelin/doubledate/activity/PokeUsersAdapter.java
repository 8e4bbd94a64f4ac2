/*
 * Drives the poke list. Position 0 is a header showing the current user's poke count, and
 * positions 1..n map to the activity's pokeUsers list shifted by one. The list is read live from
 * the activity, so PokeUsersLoadCallback replaces it and then calls notifyDataSetChanged to
 * refresh the rows.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PokeUserBean;
import com.calvelin.doubledate.cache.CacheManager;

class PokeUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    final PokeUsersActivity activity;

    public PokeUsersAdapter(PokeUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case TYPE_HEADER:
                return new PokeUsersHeaderHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.poke_users_header, parent, false));
            case TYPE_ITEM:
                return new PokeUserHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.item_poke_user, parent, false));
            default:
                // Any view type other than header or item gets a blank holder.
                return new PokeUsersEmptyHolder(this, new View(this.activity));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.getItemViewType(position)) {
            case TYPE_HEADER:
                TextView pokeNumView = (TextView)holder.itemView.findViewById(R.id.poke_num);
                // Each header bind starts a user-cache lookup. PokeCountDataListener fills
                // pokeNumView when the result arrives.
                CacheManager.getInstance().getUserCache().get(DemoApplication.getCurrentUserId(), new PokeCountDataListener(this, pokeNumView));
                break;
            case TYPE_ITEM:
                PokeUserBean bean = this.getPokeUser(position);
                if (bean != null) {
                    PokeUserHolder userHolder = (PokeUserHolder) holder;
                    // The last row hides its divider. With 3 users the count is 4, so position 3
                    // has no divider while positions 1 and 2 show one.
                    if (position == this.getItemCount() - 1) {
                        userHolder.divider.setVisibility(View.GONE);
                    } else {
                        userHolder.divider.setVisibility(View.VISIBLE);
                    }

                    userHolder.userView.setData(bean.userInfo);
                    userHolder.userView.setOnClickListener(new PokeUserClickListener(this, bean));
                    userHolder.pokeNumView.setText(String.valueOf(bean.pokeNum));
                }
        }

    }

    @Override
    public int getItemCount() {
        // The header always takes one row. A null list gives a count of 1, so only the header
        // shows.
        return this.activity.pokeUsers != null?this.activity.pokeUsers.size() + 1:1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0?TYPE_HEADER:TYPE_ITEM;
    }

    private PokeUserBean getPokeUser(int position) {
        // Shifts the position past the header, so position 1 reads element 0. Position 0 returns
        // null.
        return position > 0?(PokeUserBean)this.activity.pokeUsers.get(position - 1):null;
    }
}
