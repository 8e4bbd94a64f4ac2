/*
 * Shows photo paths in a RecyclerView row. setItems copies the paths into a list the adapter owns
 * and reuses across calls, and each bind passes one path to its holder. setItems sends no change
 * notification itself, so a later call to it is not redrawn until the RecyclerView is told.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoRowAdapter extends RecyclerView.Adapter<PhotoRowViewHolder> {
    private ArrayList<String> items;
    Activity activity;

    public PhotoRowAdapter(List<String> items, Activity activity) {
        // setItems runs before activity is assigned, which works because it only touches items.
        setItems(items);
        this.activity = activity;
    }

    public void setItems(List<String> photos) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.addAll(photos);
    }

    @Override
    public PhotoRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_horizontal_photos, null);
        return new PhotoRowViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PhotoRowViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
