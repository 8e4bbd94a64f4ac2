/*
 * Sets the label of the owner's registration button from a NormalReceiveBean count.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Shows how many pairs and singles have signed up on the owner's "报名管理" button, e.g.
 * "报名管理(3)".
 */
class RegistrationManageCallback implements ResultCallback<NormalReceiveBean> {

    final ActivityInfoActivity activity;
    final TextView goText;

    RegistrationManageCallback(ActivityInfoActivity activity, TextView goText) {
        this.activity = activity;
        this.goText = goText;
    }

    @Override
    public void onSuccess(NormalReceiveBean result) {
        if (activity.isFinishing() || result == null) {
            return;
        }
        // joinCount wins when it is positive; otherwise count is used. For example, joinCount 0
        // and count 3 give 3.
        int count = result.joinCount > 0 ? result.joinCount : result.count;
        // At zero the button keeps its current label; failure leaves it as well.
        if (count > 0) {
            goText.setText("报名管理(" + count + ")");
        }
    }

    @Override
    public void onFailure(Object... error) {
    }
}
