/*
 * Pull-to-refresh listener for the timeline list, mapping the library's two callbacks onto
 * DoubleTimeLineView.loadTimeLines.
 */
package com.calvelin.doubledate.views;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.q;

/**
 * Pull down reloads the timeline, pull up loads the next page.
 */
class RefreshListener implements q<ListView> {
    final DoubleTimeLineView owner;

    RefreshListener(DoubleTimeLineView owner) {
        this.owner = owner;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        // false means a reload, so TimeLineLoadCallback replaces the list.
        owner.loadTimeLines(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        // true means the next page, so TimeLineLoadCallback appends to the list.
        owner.loadTimeLines(true);
    }
}
