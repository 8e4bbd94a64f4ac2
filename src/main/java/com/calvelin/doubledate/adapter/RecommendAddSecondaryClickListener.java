/*
 * A second click target for the same add action. It logs the same event name and calls
 * startAddFriend with the user id and row holder, exactly as RecommendAddClickListener does.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.analytics.EventLogger;

class RecommendAddSecondaryClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final User user;
    final RecommendViewHolder holder;

    RecommendAddSecondaryClickListener(RecommendAdapter adapter, User user, RecommendViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logUserEvent("addpartner_systemadd_click", user);
        adapter.startAddFriend(user.id, holder);
    }
}
