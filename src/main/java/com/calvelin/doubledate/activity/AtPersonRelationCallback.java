/*
 * Takes the relation list loaded for AtPersonActivity, appends both user ids of each relation to
 * the activity's userIds, then hands that list to the adapter and refreshes it.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class AtPersonRelationCallback implements ResultCallback<ArrayList<Relation>> {
    final AtPersonActivity activity;

    AtPersonRelationCallback(AtPersonActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(ArrayList<Relation> result) {
        // A null or empty result leaves the list and adapter untouched.
        if (result == null || result.size() == 0) return;

        for (Relation relation : result) {
            // Ids are appended to what userIds already holds, never replaced.
            activity.userIds.add(relation.userId1);
            activity.userIds.add(relation.userId2);
        }

        activity.adapter.setNames(activity.userIds);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void onFailure(Object... errors) { }
}
