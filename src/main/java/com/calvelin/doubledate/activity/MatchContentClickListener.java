/*
 * Handles clicks on a match row's content area and opens OfficialActivityMatchSuccessActivity for
 * the join currently bound to the holder.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class MatchContentClickListener implements View.OnClickListener {
    final MatchViewHolder holder;
    final MatchedPeopleActivity activity;

    MatchContentClickListener(final MatchViewHolder holder, final MatchedPeopleActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // group_id and match_id come from holder.matchJoin at click time, so a recycled row opens
        // the join it is showing now.
        Intent intent = new Intent(holder.activity, OfficialActivityMatchSuccessActivity.class);
        intent.putExtra("group_id", holder.matchJoin.groupId);
        intent.putExtra("match_id", holder.matchJoin.matchId);
        holder.activity.startActivity(intent);
    }
}
