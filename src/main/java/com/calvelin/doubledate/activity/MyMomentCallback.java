/*
 * Writes two sums from MyMomentBean into the number texts of MyDoubleDateActivity's entries; a
 * null bean, a finishing screen or a failure leaves the numbers unchanged.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.usermoment.MyMomentBean;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Shows the counts next to the two entries: joined activities (activities and official ones) and
 * own moments (created activities and photos).
 */
class MyMomentCallback implements ResultCallback<MyMomentBean> {

    final MyDoubleDateActivity activity;

    MyMomentCallback(MyDoubleDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyMomentBean bean) {
        if (activity.isFinishing() || bean == null) {
            return;
        }
        // Example: 3 joined activities and 2 official ones show 5.
        activity.joinedActivityItem.setNumberText(
                String.valueOf(bean.joinActivitiesCount + bean.joinOfficialActivityCount));
        // Example: 1 created activity and 4 photos show 5.
        activity.myMomentItem.setNumberText(String.valueOf(bean.createdActivitiesCount + bean.photosCount));
    }

    @Override
    public void onFailure(Object... error) {
    }
}
