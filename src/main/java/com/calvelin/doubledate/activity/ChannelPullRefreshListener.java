/*
 * Connects the pull-to-refresh list to the fragment's loading: callback a calls loadData(false)
 * and callback b calls loadData(true).
 */
package com.calvelin.doubledate.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.q;

class ChannelPullRefreshListener implements q<ListView> {
    final FindChannelFragment fragment;

    ChannelPullRefreshListener(FindChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        fragment.loadData(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        fragment.loadData(true);
    }
}
