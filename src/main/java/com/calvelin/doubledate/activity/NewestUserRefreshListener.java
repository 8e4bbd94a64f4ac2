/*
 * On pull-to-refresh, requests the first 20 user ids for the fragment's location, starting at
 * offset 0. NewestUserRefreshCallback receives the result and later stops this listener's
 * refreshLayout spinner.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.calvelin.doubledate.manager.ApiRequestManager;

class NewestUserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewestUserFragment fragment;
    final SwipeRefreshLayout refreshLayout;

    NewestUserRefreshListener(NewestUserFragment fragment, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh() {
        ApiRequestManager.fetchIdListByCity(0, 20, fragment.location,
                new NewestUserRefreshCallback(this));
    }
}
