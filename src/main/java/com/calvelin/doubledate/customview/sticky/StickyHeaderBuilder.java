/*
 * Builds a scroll listener that pins a floating view over a list header. On each scroll it
 * measures how far the header has moved up, caps that at the offset, shifts the view up by that
 * much, and then passes the event on to an optional extra listener. The builder methods only store
 * values; build installs the listener and replaces any listener already set on the list.
 */
package com.calvelin.doubledate.customview.sticky;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Keeps a view laid over a list's header on screen: the view moves up with the header until it
 * has moved up by the offset, then stays pinned there.
 * <pre>
 * StickyHeaderBuilder.of(listView).offset(px).stickyView(view).scrollListener(l).build();
 * </pre>
 */
public class StickyHeaderBuilder {

    private final ListView listView;
    /**
     * Defaults to 0, and with 0 the view never moves up.
     */
    private int offset;
    private View stickyView;
    private AbsListView.OnScrollListener scrollListener;

    private StickyHeaderBuilder(ListView listView) {
        this.listView = listView;
    }

    public static StickyHeaderBuilder of(ListView listView) {
        return new StickyHeaderBuilder(listView);
    }

    /**
     * How far, in pixels, the header scrolls before the sticky view pins.
     */
    public StickyHeaderBuilder offset(int offset) {
        this.offset = offset;
        return this;
    }

    public StickyHeaderBuilder stickyView(View stickyView) {
        this.stickyView = stickyView;
        return this;
    }

    /**
     * Also told every scroll event of the list.
     */
    public StickyHeaderBuilder scrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    public void build() {
        // The listener reads the builder's fields each time an event arrives, so calling offset or
        // stickyView after build still changes its behaviour.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (stickyView != null) {
                    // Example: with offset 200 and the header 150 px up, translationY is -150.
                    // With the header 300 px up, or with a later item first, it is -200.
                    stickyView.setTranslationY(-Math.min(headerScroll(view, firstVisibleItem), offset));
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /**
     * How far the first item (the header) has scrolled up; past it counts as very far.
     */
    private static int headerScroll(AbsListView view, int firstVisibleItem) {
        // Once the header row has left the list, its scroll can no longer be measured, so the
        // largest int makes min pick the offset.
        if (firstVisibleItem > 0) {
            return Integer.MAX_VALUE;
        }
        View first = view.getChildAt(0);
        // A child's top goes negative as it scrolls above the list's top edge, so its negation is
        // the scrolled distance. When there are no children yet, the header counts as unscrolled.
        return first == null ? 0 : -first.getTop();
    }
}
