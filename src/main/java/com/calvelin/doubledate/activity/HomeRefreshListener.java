/*
 * Forwards the pull-to-refresh list's two callbacks to HomeFragment.loadActivities: a passes false
 * and b passes true.
 */
package com.calvelin.doubledate.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements com.handmark.pulltorefresh.library.q<ListView> {

    final HomeFragment fragment;

    HomeRefreshListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final PullToRefreshBase<ListView> refreshView) {
        fragment.loadActivities(false);
    }

    @Override
    public void b(final PullToRefreshBase<ListView> refreshView) {
        fragment.loadActivities(true);
    }
}
