/*
 * Records which channel tab is shown and asks the newly selected tab's fragment to reload when it
 * has no content.
 */
package com.calvelin.doubledate.activity;

import android.support.v4.view.ViewPager;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.DDLog;

class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    final FindChannelActivity activity;

    ChannelPageChangeListener(FindChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This debug line fires on every scroll callback, so it logs many times during a swipe.
        DDLog.debug("pager", "onPageScrolled");
    }

    /**
     * Every entry in the activity's fragments list must be a FindChannelFragment, since the
     * selected one is cast before reloadIfEmpty is called.
     */
    @Override
    public void onPageSelected(int position) {
        DDLog.debug("pager", "onPageSelected" + position);
        // Pages 1 and 2 send their own events, while page 0 and any other index send the third.
        if (position == 1) {
            new UmengEventV2("channer_national_unfold").send();
        } else if (position == 2) {
            new UmengEventV2("channer_hot_unfold").send();
        } else {
            new UmengEventV2("channer_samecity_unfold").send();
        }
        ((FindChannelFragment) activity.fragments.get(position)).reloadIfEmpty();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
