// Replacement of Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library) for this build:
// the pull-to-refresh ListView (see PullToRefreshBase). setTopRefreshing() is the app copy's own member:
// it scrolls the list to the top and starts a refresh as if pulled down.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // The layout's id stays on this view; the inner list gets the usual list id.
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setTopRefreshing() {
        ListView listView = getRefreshableView();
        if (listView.getAdapter() != null && !listView.getAdapter().isEmpty()) {
            listView.setSelection(0);
        }
        startRefreshing(true);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (listView.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = listView.getChildAt(0);
        return first == null || first.getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastPosition = listView.getCount() - 1;
        int lastVisible = listView.getLastVisiblePosition();
        if (lastVisible < lastPosition) {
            return false;
        }
        View last = listView.getChildAt(lastVisible - listView.getFirstVisiblePosition());
        return last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }
}
