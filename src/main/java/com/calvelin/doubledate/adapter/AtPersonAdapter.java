/*
 * A list adapter for person names. Each row shows a name's avatar and name, loaded asynchronously
 * from the user cache into a recycled view holder. The full list is kept in names and a separate
 * copy in filteredNames. The filter is created lazily over names. notifyDataSetChanged resets the
 * copy to the full list unless the filtering flag is set.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class AtPersonAdapter extends ArrayAdapter {

    List<String> names;
    List<String> filteredNames;
    private LayoutInflater inflater;
    private int layoutResId;
    private AtPersonFilter filter;
    /**
     * While this is true, notifyDataSetChanged leaves filteredNames untouched.
     */
    boolean filtering;

    public AtPersonAdapter(Context context, int resource, List names) {
        super(context, resource, names);
        this.layoutResId = resource;
        setNames(names);

        inflater = LayoutInflater.from(context);
    }

    public void setNames(List<String> names) {
        if (names != null) {
            this.names = names;
            // A null argument keeps the current lists. Otherwise the copy is a new list, so
            // changes to it do not touch the caller's list.
            filteredNames = new ArrayList<>();
            filteredNames.addAll(names);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AtPersonViewHolder holder;
        // The holder is built once per inflated row and reused through the view tag.
        if (convertView == null) {
            holder = new AtPersonViewHolder();
            convertView = inflater.inflate(layoutResId, null);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.photo);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.divider = (View) convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (AtPersonViewHolder) convertView.getTag();
        }

        // The divider is hidden on the first row, so no line appears above the first item.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        String name = getName(position);
        if (name != null) {
            // The callback gets this row's holder; rows are recycled, so the holder may already be
            // showing another position when the load returns.
            CacheManager.getInstance().getUserCache().load(name,
                    new AtPersonCallback(this, holder));
        }
        return convertView;
    }

    /**
     * Reads from names, not from filteredNames, which is also the source for getCount and getItem.
     */
    public String getName(int position) {
        return names.get(position);
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return getName(position);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Created on the first request and then reused for later calls.
            filter = new AtPersonFilter(this, names);
        }
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!filtering) {
            // Outside filtering, the copy is rebuilt from the full list after each change.
            filteredNames.clear();
            filteredNames.addAll(names);
        }
    }
}
