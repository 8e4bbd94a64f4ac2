/*
 * Once official-activity data loads on the match-fail screen, wires payJoinView to an
 * OfficialActivityOpenListener built with that data. Until then, or after a failure, the view
 * keeps whatever click listener it had.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.manager.ResultCallback;

class OfficialMatchFailCallback implements ResultCallback<OfficialActivity> {
    final OfficialActivityMatchFailActivity activity;

    OfficialMatchFailCallback(OfficialActivityMatchFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OfficialActivity data) {
        activity.payJoinView.setOnClickListener(new OfficialActivityOpenListener(this, data));
    }

    @Override
    public void onFailure(Object... errorMsg) {

    }
}
