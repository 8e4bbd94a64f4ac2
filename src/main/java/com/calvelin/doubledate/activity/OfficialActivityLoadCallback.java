/*
 * Stores loaded official-activity data in the activity's activity field and shows it. A null
 * result or a failure leaves the screen as it was, with nothing stored or shown.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.manager.ResultCallback;

class OfficialActivityLoadCallback implements ResultCallback<OfficialActivity> {
    final OfficialActivityActivity activity;

    OfficialActivityLoadCallback(OfficialActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OfficialActivity data) {
        if (data != null) {
            activity.activity = data;
            activity.showActivity();
        }
    }

    @Override
    public void onFailure(Object... errorMsg) {

    }
}
