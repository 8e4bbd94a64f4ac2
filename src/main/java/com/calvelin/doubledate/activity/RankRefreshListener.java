/*
 * Pull-to-refresh listener for the rank list. It maps the library's callback a to loadRank(false)
 * and b to loadRank(true), so the two callbacks ask the activity for different kinds of load.
 */
package com.calvelin.doubledate.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RankRefreshListener implements com.handmark.pulltorefresh.library.q<ListView> {
    final UserRankActivity activity;

    /**
     * @param userRankActivity UserRankActivity
     */
    RankRefreshListener(UserRankActivity userRankActivity) {
        activity = userRankActivity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadRank(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadRank(true);
    }
}
