/*
 * Keeps the indicator and the static banner index in step with the pager, and pauses auto-scroll
 * while the user drags.
 */
package com.calvelin.doubledate.views;

import android.support.v4.view.ViewPager;

/**
 * Moves the indicator dot with the banner pager, and keeps the shared banner index.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final DoubleTimeLineView owner;

    BannerPageChangeListener(DoubleTimeLineView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no banners there is no list to wrap onto, and the modulo below would divide by
        // zero.
        if (owner.banners == null || owner.banners.isEmpty()) {
            return;
        }
        // In endless mode, pager positions run past the list length: position 7 with 3 banners
        // gives index 1.
        DoubleTimeLineView.bannerIndex = position % owner.banners.size();
        if (owner.indicators != null) {
            owner.setImageBackground(DoubleTimeLineView.bannerIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // a finger on the pager pauses the turning, letting go resumes it
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            owner.stopAutoScroll();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Stopping first means the restart begins with no turn still pending.
            owner.stopAutoScroll();
            owner.startAutoScroll();
        }
    }
}
