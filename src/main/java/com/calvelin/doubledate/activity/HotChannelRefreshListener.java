/*
 * Connects the pull-to-refresh list of FindHotChannelListActivity to its loader: a calls
 * loadChannels with false and b calls it with true.
 */
package com.calvelin.doubledate.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.q;

class HotChannelRefreshListener implements q<ListView> {
    final FindHotChannelListActivity activity;

    HotChannelRefreshListener(FindHotChannelListActivity findHotChannelListActivity) {
        this.activity = findHotChannelListActivity;
    }

    @Override // com.handmark.pulltorefresh.library.q
    public void a(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Both methods only forward to the activity; the flag is their sole difference.
        this.activity.loadChannels(false);
    }

    @Override // com.handmark.pulltorefresh.library.q
    public void b(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.loadChannels(true);
    }
}
