/*
 * Backs a list on ChooseStringActivity with the activity's options strings, which are read live on
 * every call. Each row shows the string and a check icon that is visible when the activity's
 * selected collection contains it. Taps go to a ChooseStringItemClickListener, which edits that
 * selection.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.R;

class ChooseStringAdapter extends BaseAdapter {
    final ChooseStringActivity activity;

    private Context context;


    public ChooseStringAdapter(ChooseStringActivity activity, Activity context) {
        this.activity = activity;

        this.context = context;
    }

    public int getCount() {
        return activity.options.size();
    }

    public Object getItem(int position) {
        return getStringAt(position);
    }

    public String getStringAt(int position) {
        return activity.options.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseStringViewHolder viewHolder;
        // The recycled row is reused only when it carries a holder tag. Otherwise a fresh row is
        // inflated and its label and icon are cached in a new ChooseStringViewHolder.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ChooseStringViewHolder) convertView.getTag();
        } else {
            viewHolder = new ChooseStringViewHolder(this);
            convertView = View.inflate(context, R.layout.choose_strings_item, null);
            viewHolder.label = (TextView) convertView.findViewById(R.id.text);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        }
        String string = getStringAt(position);
        viewHolder.label.setText(string);
        // A null selected collection shows every icon as unchecked.
        if (activity.selected != null && activity.selected.contains(string)) {
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on each bind, so a recycled row always acts on the string it
        // now shows.
        convertView.setOnClickListener(new ChooseStringItemClickListener(this, string, viewHolder));
        return convertView;
    }
}
