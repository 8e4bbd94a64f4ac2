/*
 * Backs the joined list by doubling the team list: getCount is twice the team count, getItem maps
 * a row to its team, and getView picks double1 for even rows and double2 for odd rows. It reads
 * RecommendActivityActivity.joinedActivities directly on every call, so that list must be changed
 * before notifyDataSetChanged is called.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.officialactivity.JoinedActivity;
import com.calvelin.doubledate.views.DoubleView;

/**
 * Teams that have joined the official activity. Each team is two doubles, shown as two rows, so
 * row i belongs to team i / 2.
 */
class JoinedActivityAdapter extends BaseAdapter {

    final RecommendActivityActivity activity;

    JoinedActivityAdapter(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Three teams give six rows, numbered 0 to 5.
        return activity.joinedActivities.size() * 2;
    }

    @Override
    public JoinedActivity getItem(int position) {
        return activity.joinedActivities.get(position / 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_all_double, null);
        }
        JoinedActivity team = getItem(position);
        DoubleView doubleView = (DoubleView) convertView.findViewById(R.id.double_view);
        // Row 5 belongs to team 2 (5 / 2) and is odd, so it shows double2; a null id skips
        // setDataByRid.
        String rid = position % 2 == 0 ? team.double1 : team.double2;
        if (rid != null) {
            doubleView.setDataByRid(rid);
        }
        // The divider separates teams, so it is drawn under the second double only.
        View divider = convertView.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(position % 2 == 1 ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }
}
