/*
 * Handles a page of ranked users for UserRankActivity. With append set, the page is added to the
 * activity's rankList; otherwise it replaces the list. An empty result shows the empty view
 * instead of the list. For a replacing load with retry set, it chains a fetchMyRanking request and
 * leaves the list refresh and the k() call to RankBeanCallback.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.newbilityuser.NewbilityUser;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class RankDataCallback implements ResultCallback<ArrayList<NewbilityUser>> {
    final UserRankActivity activity;
    /**
     * True for loads that extend the list, false for loads that replace it.
     */
    final boolean append;
    /**
     * Only matters when append is false: then a non-empty result also fetches the current user's
     * own ranking.
     */
    final boolean retry;

    /**
     * @param userRankActivity UserRankActivity
     * @param paging           boolean
     * @param doRetry          boolean
     */
    RankDataCallback(UserRankActivity userRankActivity,
                     boolean paging,
                     boolean doRetry) {
        activity = userRankActivity;
        append = paging;
        this.retry = doRetry;
    }

    @Override
    public void onSuccess(ArrayList<NewbilityUser> newbilityUsers) {
        if (newbilityUsers != null) {
            if (activity.rankList == null) {
                activity.rankList = new ArrayList<>();
            }
            if (append) {
                activity.rankList.addAll(newbilityUsers);
            } else {
                // Replacing keeps the caller's list object itself, so a later append adds to that
                // same object.
                activity.rankList = newbilityUsers;
            }
            if (activity.rankList.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.refreshListView.setVisibility(View.VISIBLE);
                // Example: append=false, retry=true and five users returned: the views switch to
                // the list, the ranking request goes out, and this method returns before
                // refreshList and k().
                if (!append && retry) {
                    ApiRequestManager.fetchMyRanking(
                            DemoApplication.getCurrentUserId(),
                            new RankBeanCallback(this));
                    // Returning here skips k() below; RankBeanCallback calls it when the ranking
                    // request ends.
                    return;
                } else {
                    activity.refreshList();
                }
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.refreshListView.setVisibility(View.GONE);
            }
        } else if (!append) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.refreshListView.setVisibility(View.GONE);
        }
        activity.refreshListView.k();
    }

    @Override
    public void onFailure(Object... objects) {
        // A failed appending load keeps the list shown; only a failed replacing load swaps to the
        // empty view.
        if (!append) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.refreshListView.setVisibility(View.GONE);
        }
        activity.refreshListView.k();
    }
}
