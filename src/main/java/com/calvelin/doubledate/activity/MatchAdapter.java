/*
 * Shows the activity's matchList as a RecyclerView of MatchViewHolder rows and reads the list live
 * on every call. The view type records whether a row starts a new day: 0 hides the date header and
 * 1 shows it. MatchViewHolder reads that type only once, when the holder is created.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.match.join.MatchJoin;

class MatchAdapter extends RecyclerView.Adapter {

    final MatchedPeopleActivity activity;

    MatchAdapter(final MatchedPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MatchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public MatchViewHolder newViewHolder(ViewGroup p, int viewType) {
        return new MatchViewHolder(activity, View.inflate(p.getContext(), R.layout.matched_people_item, null), viewType);
    }

    public void bindItem(MatchViewHolder holder, int position) {
        holder.bind(activity.matchList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, for example before the load callback has run, shows zero rows.
        return activity.matchList == null ? 0 : activity.matchList.size();
    }


    // 与上一项同一天时返回0，不再显示日期
    @Override
    public int getItemViewType(int position) {
        try {
            if (position > 0) {
                MatchJoin matchJoin1 = activity.matchList.get(position - 1);
                MatchJoin matchJoin2 = activity.matchList.get(position);

                String date1 = activity.formatDate(matchJoin1.group.createdAt);
                String date2 = activity.formatDate(matchJoin2.group.createdAt);
                // Compares the formatted group creation dates of this row and the previous one.
                // Two matches that format to the same day return 0, so the second row drops its
                // date.
                return date1.equals(date2) ? 0 : 1;
            }
        } catch (Exception e) {
        }
        // The first row always shows its date, as does any row whose lookup or formatting throws.
        return 1;
    }


}
