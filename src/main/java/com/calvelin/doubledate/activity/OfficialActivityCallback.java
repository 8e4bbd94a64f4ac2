/*
 * Receives the official activity fetched for the chat details screen and hands it to the
 * OfficialActivityView shown there; a null result or a failure leaves the view as it was.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.views.OfficialActivityView;

class OfficialActivityCallback implements ResultCallback<OfficialActivity> {
    final ChatGroupDetailsCallback parent;
    final OfficialActivityView activityView;

    OfficialActivityCallback(ChatGroupDetailsCallback parent, OfficialActivityView activityView) {
        this.parent = parent;
        this.activityView = activityView;
    }

    @Override
    public void onSuccess(OfficialActivity officialActivity) {
        if (officialActivity != null) {
            activityView.setData(officialActivity);
        }
    }

    @Override
    public void onFailure(Object... extraInfo) {

    }
}
