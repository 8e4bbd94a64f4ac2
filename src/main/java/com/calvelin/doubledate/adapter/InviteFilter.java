package com.calvelin.doubledate.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calvelin.doubledate.manager.ContactLoader.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters invite contacts by a substring of item.value; filtered is a new list built on every run.
 */
class InviteFilter extends Filter {
    List<Item> items = null;
    List<Item> filtered = null;
    final InviteContactAdapter adapter;

    public InviteFilter(InviteContactAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
        filtered = new ArrayList<>();

    }

    @Override
    protected synchronized FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        filtered = new ArrayList<>();
        if (TextUtils.isEmpty(constraint)) {
            // An empty constraint copies every item; a null items list here throws.
            filtered.addAll(items);
        } else if (items != null && items.size() > 0) {
            for (Item item : items) {
                if (item != null && !TextUtils.isEmpty(item.value))
                    if (item.value.contains(constraint)) filtered.add(item);
            }
        }

        // Each run hands the adapter its own filtered list, so a later run does not change what
        // the adapter holds.
        results.values = filtered;
        results.count = filtered.size();

        return results;
    }

    @Override
    protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
        adapter.setContacts((List<Item>) results.values);
        adapter.notifyDataSetChanged();
    }

}
