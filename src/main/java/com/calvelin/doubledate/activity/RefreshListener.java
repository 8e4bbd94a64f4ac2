/*
 * Pull-to-refresh listener for FindNewDoubleActivity that passes both callbacks of the library's q
 * interface to loadData.
 */
package com.calvelin.doubledate.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.q;

/**
 * Pull down reloads the new doubles, pull up loads the next page.
 */
class RefreshListener implements q<ListView> {

    final FindNewDoubleActivity activity;

    RefreshListener(FindNewDoubleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        // false reloads from the start.
        activity.loadData(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        // true appends the next page.
        activity.loadData(true);
    }
}
