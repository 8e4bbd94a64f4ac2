/*
 * Handles the reply to the request for the current user's joins of an official activity. Unless
 * the page is finishing, success and failure both call loadActivityDetail, so the details load
 * after the team query whatever it returned. On success the joins go through
 * JoinedTeamsCallback.toTeams. The first team is passed to RecommendActivityActivity.access$6600;
 * if there is no team, the first join's doubleId goes to access$7100 instead.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.officialactivity.JoinedActivity;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * The current user's team for the activity; the activity's details load after it. A complete
 * team shows the success state; a join that still waits for the second double shows the teaming
 * state with the user's double.
 */
class TeamInfoCallback implements ResultCallback<ArrayList<OfficialActivityJoin>> {

    final RecommendActivityActivity activity;

    TeamInfoCallback(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<OfficialActivityJoin> joins) {
        if (activity.isFinishing()) {
            return;
        }
        // Runs before the empty check, so a null or empty list still loads the details.
        activity.loadActivityDetail();
        if (joins == null || joins.isEmpty()) {
            return;
        }
        ArrayList<JoinedActivity> teams = JoinedTeamsCallback.toTeams(joins);
        if (!teams.isEmpty()) {
            RecommendActivityActivity.access$6600(activity, teams.get(0));
        } else if (joins.get(0) != null && joins.get(0).doubleId != null) {
            RecommendActivityActivity.access$7100(activity, joins.get(0).doubleId);
        }
    }

    @Override
    public void onFailure(Object... error) {
        if (!activity.isFinishing()) {
            activity.loadActivityDetail();
        }
    }
}
