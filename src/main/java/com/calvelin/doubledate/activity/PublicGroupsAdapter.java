/*
 * List adapter that shows each EMGroupInfo's group name in a row_group view.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMGroupInfo;
import com.calvelin.doubledate.R;

import java.util.List;

/**
 * Names of the public chat groups, one row each (row_group).
 */
class PublicGroupsAdapter extends BaseAdapter {

    private final Context context;
    private final List<EMGroupInfo> groups;

    PublicGroupsAdapter(Context context, List<EMGroupInfo> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such check, so it relies on getCount being
        // above zero before it is called.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public EMGroupInfo getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is passed in; a recycled row only gets
        // its name text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getGroupName());
        return convertView;
    }
}
