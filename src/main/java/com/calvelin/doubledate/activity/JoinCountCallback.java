/*
 * Shows the number of signups on the management button once the count arrives.
 */
package com.calvelin.doubledate.activity;

import android.widget.TextView;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;

class JoinCountCallback implements ResultCallback<NormalReceiveBean> {
    final FindChannelActivity activity;
    final TextView view;

    JoinCountCallback(FindChannelActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(NormalReceiveBean normalReceiveBean) {
        // A null result or a count of zero keeps the current label, and a count of 3 sets the text
        // to "报名管理(3)"; failures are ignored.
        if (normalReceiveBean != null && normalReceiveBean.joinCount > 0) {
            view.setText("报名管理(" + normalReceiveBean.joinCount + ")");
        }
    }

    @Override
    public void onFailure(Object... objects) {
    }
}
