/*
 * RecyclerView adapter that shows a list of relation ids as rows of two users. It keeps its own
 * copy of the ids. Each bind looks an id up in the relation cache, and RelationLoadCallback fills
 * the row when the relation arrives, so a row can appear before its data.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class DoubleListAdapter extends RecyclerView.Adapter {

    Activity activity;

    /**
     * The adapter's own list, which setItems refills in place rather than replacing.
     */
    private List<String> items;

    public DoubleListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        setItems(items);
    }

    /**
     * Copies the given ids, so the list passed in must not be null, since addAll reads it. The
     * method calls no notify method itself.
     */
    public void setItems(List<String> items) {
        if(this.items == null) {
            this.items = new ArrayList<String>();
        }else{
            this.items.clear();
        }
        this.items.addAll(items);
    }

    @Override
    public DoubleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the parent's layout params are not applied to the row.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_all_double, null, false);

        return new DoubleViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DoubleViewHolder doubleViewHolder = (DoubleViewHolder) holder;

        // The first row hides the divider and shows the space instead. Every later row shows the
        // divider and hides the space.
        if(position == 0) {
            doubleViewHolder.divider.setVisibility(View.GONE);
            doubleViewHolder.space.setVisibility(View.VISIBLE);
        }else{
            doubleViewHolder.divider.setVisibility(View.VISIBLE);
            doubleViewHolder.space.setVisibility(View.GONE);
        }

        // Asynchronous load keyed by the id at this position; the callback keeps this holder to
        // fill in.
        CacheManager.getInstance().getRelationCache().load(items.get(position), new RelationLoadCallback(this, doubleViewHolder));
    }

    @Override
    public int getItemCount() {
        // Zero when items is null.
        return items != null ? items.size() : 0;
    }

}
