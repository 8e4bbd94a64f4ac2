/*
 * Turns the activity's join list into teams for RecommendActivityActivity, replaces
 * joinedActivities with the complete ones, then refreshes joinedAdapter and the count text.
 * toTeams is static and touches no screen state, so it holds the pairing rule on its own.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;

import com.calvelin.doubledate.beans.officialactivity.JoinedActivity;
import com.calvelin.doubledate.beans.officialactivityjoin.OfficialActivityJoin;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The joins of the activity, paired into teams: two joins with the same group id are one team of
 * two doubles. Joins still without a partner double are not listed.
 */
class JoinedTeamsCallback implements ResultCallback<ArrayList<OfficialActivityJoin>> {

    final RecommendActivityActivity activity;

    JoinedTeamsCallback(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<OfficialActivityJoin> joins) {
        // A result that arrives after the screen began finishing is dropped and the lists stay as
        // they were.
        if (activity.isFinishing()) {
            return;
        }
        // Clearing first means a null result empties the list instead of keeping old teams.
        activity.joinedActivities.clear();
        if (joins != null) {
            activity.joinedActivities.addAll(toTeams(joins));
        }
        activity.joinedAdapter.notifyDataSetChanged();
        if (activity.doubleNumText != null) {
            // Shows doubles, not teams: four complete teams show 8.
            activity.doubleNumText.setText(String.valueOf(activity.joinedActivities.size() * 2));
        }
    }

    /**
     * A failed load keeps the last teams and count.
     */
    @Override
    public void onFailure(Object... error) {
    }

    static ArrayList<JoinedActivity> toTeams(ArrayList<OfficialActivityJoin> joins) {
        // The map finds a group's team; the separate list keeps teams in the order their second
        // join arrived.
        Map<String, JoinedActivity> teams = new LinkedHashMap<>();
        ArrayList<JoinedActivity> complete = new ArrayList<>();
        for (OfficialActivityJoin join : joins) {
            // Joins without a group id cannot be paired and are skipped.
            if (join == null || TextUtils.isEmpty(join.groupId)) {
                continue;
            }
            JoinedActivity team = teams.get(join.groupId);
            if (team == null) {
                // activityId, createdAt and chatFourId all come from the group's first join.
                team = new JoinedActivity();
                team.activityId = join.activityId;
                team.double1 = join.doubleId;
                team.doubleId1 = join.doubleId;
                team.chatFourId = join.groupId;
                team.createdAt = join.createdAt;
                teams.put(join.groupId, team);
            } else if (team.double2 == null) {
                team.double2 = join.doubleId;
                team.doubleId2 = join.doubleId;
                complete.add(team);
            }
        }
        return complete;
    }
}
