/*
 * Represents one row of the matched-people list. It looks up its child views once, wires the
 * content and comment click listeners, and on every bind shows the join's user, group date, match
 * title and feedback icon. Both listeners read the matchJoin field, so bind must run before a
 * click is handled.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.views.UserView;

class MatchViewHolder extends RecyclerView.ViewHolder {
    final MatchedPeopleActivity activity;
    MatchJoin matchJoin;
    private View contentView;

    private UserView userView;
    private TextView dateView;
    private TextView titleView;
    private ImageView commentView;

    public MatchViewHolder(final MatchedPeopleActivity activity, final View itemView, int viewType) {
        super(itemView);
        this.activity = activity;
        userView = (UserView) itemView.findViewById(R.id.user);
        dateView = (TextView) itemView.findViewById(R.id.date);
        titleView = (TextView) itemView.findViewById(R.id.match_title);
        commentView = (ImageView) itemView.findViewById(R.id.comment);
        contentView = itemView.findViewById(R.id.content);

        // Type 0 from MatchAdapter means the row is on the same day as the previous row. The date
        // is hidden here once. RecyclerView reuses a holder only for its own view type, so bind
        // never has to make the date visible again.
        if (viewType == 0) {
            dateView.setVisibility(View.GONE);
        }

        contentView.setOnClickListener(new MatchContentClickListener(this, activity));
        commentView.setOnClickListener(new MatchCommentClickListener(this, activity));
    }

    public void bind(MatchJoin matchJoin) {
        this.matchJoin = matchJoin;
        userView.setData(this.matchJoin.userId);
        String date = activity.formatDate(this.matchJoin.group.createdAt);
        dateView.setText(date);
        titleView.setText(this.matchJoin.match.title);
        // The comment icon shows only while isFeedback is 0; any other value, such as 1, hides it.
        commentView.setVisibility(matchJoin.isFeedback == 0 ? View.VISIBLE : View.GONE);
    }
}
