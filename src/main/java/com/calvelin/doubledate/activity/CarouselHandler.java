/*
 * Runs the home banner auto-scroll through delayed messages and holds HomeFragment weakly, so a
 * queued message does nothing once the fragment is gone. Message 1 advances the pager one page and
 * re-posts itself after SCROLL_DELAY_MS, 3 only schedules the next 1, and 4 stores the page the
 * user selected.
 */
package com.calvelin.doubledate.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CarouselHandler extends Handler {
    private WeakReference<HomeFragment> fragmentRef;

    protected static final int MSG_PAUSE = 2;

    protected static final long SCROLL_DELAY_MS = 2500L;

    protected static final int MSG_RESUME = 3;

    /**
     * Virtual page index that keeps growing; the adapter wraps it into the banner list.
     */
    private int position;

    protected static final int MSG_SCROLL = 1;

    protected static final int MSG_SET_POSITION = 4;

    protected CarouselHandler(final WeakReference<HomeFragment> fragment) {
        this.position = 0;

        fragmentRef = fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        final HomeFragment fragment = fragmentRef.get();

        if (fragment == null) {
            return;
        }

        // Any queued scroll is dropped first whenever this counter differs from
        // HomeFragment.bannerPosition.
        if (fragment.bannerHandler.hasMessages(1) && position != HomeFragment.bannerPosition) {
            fragment.bannerHandler.removeMessages(1);
        }

        switch (msg.what) {
            case 1:
                ++position;

                fragment.bannerPager.setCurrentItem(position);

                fragment.bannerHandler.sendEmptyMessageDelayed(1, SCROLL_DELAY_MS);

                break;
            case 3:
                fragment.bannerHandler.sendEmptyMessageDelayed(1, SCROLL_DELAY_MS);

                break;
            case 4:
                position = msg.arg1;

                break;
        }
    }
}
