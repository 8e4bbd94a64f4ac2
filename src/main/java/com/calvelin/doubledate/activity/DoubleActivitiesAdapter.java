/*
 * Adapts a list of HomeActivity items to list rows: each row shows the begin time and the like,
 * comment and browse counts, and a tap on the row opens ActivityInfoActivity with that item's aid.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.HomeActivity;

import java.util.List;

/**
 * The activities of a double: time, category and counts per row; a tap opens the activity.
 */
class DoubleActivitiesAdapter extends BaseAdapter {

    final Activity activity;
    final List<HomeActivity> activities;

    DoubleActivitiesAdapter(Activity activity, List<HomeActivity> activities) {
        this.activity = activity;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return activities == null ? 0 : activities.size();
    }

    @Override
    public HomeActivity getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has no recycled row to hand over; a recycled
        // row is simply rebound below.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_double_activity_detail, null);
        }
        final HomeActivity item = getItem(position);
        setText(convertView, R.id.time, item.beginTime);
        setText(convertView, R.id.like_count, String.valueOf(item.likeNum));
        setText(convertView, R.id.comment_count, String.valueOf(item.commentNumber));
        setText(convertView, R.id.browse_count, String.valueOf(item.browseNumber));
        // The listener is set again on every bind because a recycled row may have shown another
        // item; the anonymous class captures this position's final item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfoActivity.start(activity, item.aid);
            }
        });
        return convertView;
    }

    /**
     * Ids that are missing from the row, or that point to something other than a TextView, are
     * skipped without error.
     */
    private static void setText(View row, int id, String text) {
        View view = row.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
