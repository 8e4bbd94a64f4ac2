/*
 * Filters the contact adapter's relation users by a piece of nickname text. performFiltering makes
 * a fresh copy of adapter.filteredUsers on every run and keeps each user whose cached nickname
 * contains the trimmed search text. When the text is empty it returns filteredUsers unchanged.
 * publishResults then replaces adapter.relationUsers with the result, sets the adapter's filtering
 * flag and notifies the list. Both methods are synchronized on the filter.
 */
package com.calvelin.doubledate.adapter;

import android.widget.Filter;

import com.easemob.util.EMLog;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

class ContactFilter extends Filter {
    /**
     * Working copy of the source list. Every run replaces it with a new copy of filteredUsers, so
     * the list given to the constructor only decides which branch runs.
     */
    List<RelationUser> items = null;
    final ContactAdapter adapter;

    public ContactFilter(ContactAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    protected synchronized FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        if (items == null) {
            items = new ArrayList<>();
            if (adapter.filteredUsers != null) {
                items.addAll(adapter.filteredUsers);
            }
        } else { // 每次筛选都是从联系人原始列表进行筛选，如果不添加，则筛选出的列表不会更新
            items = new ArrayList<>();
            items.addAll(adapter.filteredUsers);
        }
        EMLog.d("ContactAdapter", "contacts original size: " + items.size());
        EMLog.d("ContactAdapter", "contacts copy size: " + adapter.filteredUsers.size());

        // Null or empty text skips matching and returns filteredUsers itself, not a copy.
        if (constraint != null && constraint.length() != 0) {

            // The match is a case-sensitive substring test. Search " an " trims to "an", which
            // matches "Dan" but not "Anna". Text made only of spaces trims to "", which every
            // cached nickname contains.
            String prefixString = constraint.toString().trim();
            final int count = items.size();
            final ArrayList<RelationUser> newValues = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                RelationUser value = items.get(i);
                String username = value.userId;
                // A userId without a cached user, or a user with a null nickname, is
                // skipped.
                User user = CacheUtils.getUser(username);
                String nick = user != null ? user.nickname : null;

                if (nick != null && nick.contains(prefixString)) {
                    newValues.add(value);
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        } else {
            results.values = adapter.filteredUsers;
            results.count = adapter.filteredUsers.size();
        }
        EMLog.d("ContactAdapter", "contacts filter results size: " + results.count);

        return results;
    }

    @Override
    protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
        // A null result becomes an empty list, so the addAll below never receives null.
        if (results.values == null) {
            results.values = new ArrayList<RelationUser>();
        }
        adapter.relationUsers.clear();
        adapter.relationUsers.addAll((List<RelationUser>) results.values);

        EMLog.d("ContactAdapter", "publish contacts filter results size: " + results.count);
        // filtering stays true while a search text narrows the list, so that no refresh takes the
        // narrowed list for the full one.
        adapter.filtering = constraint != null && constraint.length() != 0;
        // A non-empty result redraws the list; an empty one invalidates it.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
