/*
 * Narrows the adapter's list of user ids to those whose cached nickname contains the typed text,
 * then puts the result into the adapter's displayed list. performFiltering copies
 * adapter.filteredNames as its source and matches against that copy. publishResults replaces
 * adapter.names with the matches and notifies the adapter.
 */
package com.calvelin.doubledate.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

class AtPersonFilter extends Filter {

    final AtPersonAdapter adapter;
    List<String> sourceList = null;

    public AtPersonFilter(AtPersonAdapter adapter, List sourceList) {
        super();
        this.adapter = adapter;
        this.sourceList = sourceList;
    }

    @Override
    protected synchronized FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        // The source is rebuilt from adapter.filteredNames on every call, so later changes to that
        // list are picked up.
        if (sourceList == null) {
            sourceList = new ArrayList<String>();
            if (adapter.filteredNames != null) {
                sourceList.addAll(adapter.filteredNames);
            }
        } else {
            sourceList = new ArrayList<String>(adapter.filteredNames);
        }

        // Empty input returns the whole filteredNames list unchanged.
        if (TextUtils.isEmpty(charSequence)) {
            results.values = adapter.filteredNames;
            results.count = adapter.filteredNames.size();
        } else {
            // The query is trimmed and matched case-sensitively with contains. For example, " an "
            // matches a nickname containing "an" but not one containing "AN".
            String text = charSequence.toString().trim();
            final int count = this.sourceList.size();
            final ArrayList<String> newlist = new ArrayList<String>();

            for (int i = 0; i < count; i++) {
                final String value = sourceList.get(i);
                // An id without a cached user, or a user with a null nickname, is skipped.
                User user = CacheUtils.getUser(value);
                String nickname = user != null ? user.nickname : null;
                if (nickname != null && nickname.contains(text)) {
                    newlist.add(value);
                }
            }

            results.values = newlist;
            results.count = newlist.size();
        }

        return results;
    }

    @Override
    protected synchronized void publishResults(CharSequence charSequence, FilterResults results) {
        if (results.values == null) {
            results.values = new ArrayList<String>();
        }
        adapter.names.clear();
        adapter.names.addAll((List<String>) results.values);
        // filtering is true only while notifyDataSetChanged runs. Zero matches invalidate the data
        // set instead.
        if (results.count > 0) {
            adapter.filtering = true;
            adapter.notifyDataSetChanged();
            adapter.filtering = false;
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
