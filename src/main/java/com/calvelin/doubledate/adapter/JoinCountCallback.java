/*
 * Receives a join count from a request and writes it into the given label, with the count in
 * parentheses after the sign-up management text.
 */
package com.calvelin.doubledate.adapter;

import android.widget.TextView;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;

class JoinCountCallback implements ResultCallback<NormalReceiveBean> {

    final ChannelDataAdapter adapter;
    final TextView label;

    JoinCountCallback(ChannelDataAdapter adapter, TextView label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public void onSuccess(NormalReceiveBean data) {
        // A null response, a count of zero or less, or a failure leave the label as it was; for
        // example, joinCount 3 sets the text to 报名管理(3).
        if (data != null && data.joinCount > 0) {
            String text = "报名管理(" + data.joinCount + ")";
            label.setText(text);
        }
    }

    @Override
    public void onFailure(Object... params) {
    }

}
