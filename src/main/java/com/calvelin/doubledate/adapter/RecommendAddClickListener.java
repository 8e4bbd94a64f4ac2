/*
 * On click, logs the add event for the user, then calls the adapter's startAddFriend with the
 * user's id and the row holder.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.analytics.EventLogger;

class RecommendAddClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final User user;
    final RecommendViewHolder holder;

    RecommendAddClickListener(RecommendAdapter adapter, User user, RecommendViewHolder holder) {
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
