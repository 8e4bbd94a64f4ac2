/*
 * Second-stage callback for the rank screen. On success it stores the received bean on the
 * activity before refreshing the list; on failure it refreshes with whatever bean was already
 * there. Either way it then calls k() on the refresh view.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;

class RankBeanCallback implements ResultCallback<NormalReceiveBean> {
    final RankDataCallback parent;

    /**
     * @param rankRefreshCallback RankDataCallback
     */
    RankBeanCallback(RankDataCallback rankRefreshCallback) {
        parent = rankRefreshCallback;
    }

    @Override
    public void onSuccess(NormalReceiveBean data) {
        parent.activity.receiveBean = data;
        parent.activity.refreshList();
        parent.activity.refreshListView.k();
    }

    @Override
    public void onFailure(Object... objects) {
        parent.activity.refreshList();
        parent.activity.refreshListView.k();
    }
}
