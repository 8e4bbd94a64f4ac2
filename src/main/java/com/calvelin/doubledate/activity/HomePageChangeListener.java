/*
 * Keeps the banner indicator and the CarouselHandler in step with the home banner pager.
 */
package com.calvelin.doubledate.activity;

import android.os.Message;
import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment fragment;

    HomePageChangeListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

    @Override
    public void onPageSelected(final int position) {
        // Visibility 0 is View.VISIBLE. For example, page 10 with four indicators lights dot 2,
        // and message 4 carries the page in arg1 so auto-scroll continues from it.
        if (fragment.banners.size() > 1 && fragment.bannerIndicator.getVisibility() == 0) {
            fragment.updateIndicator(position % fragment.indicators.length);

            fragment.bannerHandler.sendMessage(Message.obtain(fragment.bannerHandler, 4, position, 0));
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        if (fragment.banners.size() <= 1) {
            return;
        }

        // State 0 (idle) schedules the next scroll after 2.5 seconds, state 1 (dragging) posts
        // message 2, and settling does nothing.
        switch (state) {
            default:
                return;

            case 0:
                fragment.bannerHandler.sendEmptyMessageDelayed(1, 2500L);

                return;

            case 1:
                fragment.bannerHandler.sendEmptyMessage(2);

                return;
        }
    }
}
