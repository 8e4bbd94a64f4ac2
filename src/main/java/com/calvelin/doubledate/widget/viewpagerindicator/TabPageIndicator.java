/*
 * Builds one equally weighted text tab per page of the bound pager's adapter and keeps the current
 * page's tab selected and scrolled into the middle. Tabs are rebuilt in notifyDataSetChanged,
 * which setViewPager calls; each tab's tag holds its page index, which the shared click listener
 * reads to move the pager. Selection flows through setSelectedTab from clicks, setCurrentItem and
 * the pager's onPageSelected.
 */
package com.calvelin.doubledate.widget.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * A row of tabs titled by the pager adapter's page titles; tapping a tab shows its page and the
 * current page's tab is selected. Tabs are styled by the theme's vpiTabPageIndicatorStyle.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selectedIndex;

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer index set when the tab was built.
            int index = (Integer) view.getTag();
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            setSelectedTab(index);
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill mode stretches the weighted tabs across the view when together they are narrower
        // than it.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // All tabs are rebuilt, so they always match the adapter's current count and titles.
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Each tab is styled through the theme attribute; a null title shows as empty text.
            TextView tab = new TextView(getContext(), null, R.attr.vpiTabPageIndicatorStyle);
            tab.setText(title == null ? "" : title);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setTag(i);
            tab.setFocusable(true);
            tab.setOnClickListener(tabClickListener);
            // Width 0 with weight 1 splits the row evenly.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Clamped to the last tab, or 0 with no tabs or no pager.
        setSelectedTab(viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), Math.max(0, count - 1)));
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        setSelectedTab(item);
    }

    private void setSelectedTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            tab.setSelected(i == index);
            if (i == index) {
                // Scrolls so the tab sits in the middle; e.g. view width 300, tab left 400, width
                // 100 scrolls to 300, showing the tab at 100 to 200.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling is only forwarded; tabs change on selection.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Skips re-selecting and re-scrolling when that tab is already selected.
        if (position != selectedIndex) {
            setSelectedTab(position);
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
