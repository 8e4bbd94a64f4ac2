/*
 * Stores the join result on OfficialActivityActivity and refreshes its buttons. A returned
 * MatchJoin sets matchStatus from its status, while a null result or a failure resets matchStatus
 * to 0. updateButtons runs in every case, so the buttons follow the new status.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.manager.ResultCallback;

class OfficialActivityJoinCallback implements ResultCallback<MatchJoin> {
    final OfficialActivityActivity activity;

    OfficialActivityJoinCallback(OfficialActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MatchJoin matchJoin) {
        if (matchJoin != null) {
            activity.matchJoin = matchJoin;
            activity.matchStatus = activity.matchJoin.status;
        } else {
            activity.matchStatus = 0;
        }
        activity.updateButtons();
    }

    @Override
    public void onFailure(Object... errorMsg) {
        activity.matchStatus = 0;
        activity.updateButtons();
    }
}
