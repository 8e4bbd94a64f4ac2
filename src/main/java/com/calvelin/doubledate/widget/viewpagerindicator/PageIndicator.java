/*
 * Contract shared by the circle and tab indicators: bind a ViewPager, move it to a page, and relay
 * its page events to one extra listener.
 */
package com.calvelin.doubledate.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current. It listens to the pager itself;
 * others who need the page changes register through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Rebuilds the indicator after the pager's adapter changed.
     */
    void notifyDataSetChanged();
}
