/*
 * Handles clicks on a match row's comment icon: it builds a feedback page address from the bound
 * MatchJoin id and opens it in WebViewActivity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.webview.WebViewActivity;

class MatchCommentClickListener implements View.OnClickListener {
    final MatchViewHolder holder;
    final MatchedPeopleActivity activity;

    MatchCommentClickListener(final MatchViewHolder holder, final MatchedPeopleActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // holder.matchJoin is read at click time, so a recycled holder uses the join it was bound
        // to most recently.
        String url = "http://www.app.example/match/feedback?join_id=" + holder.matchJoin.id;
        WebViewActivity.start(holder.activity, url, null, null);
    }
}
