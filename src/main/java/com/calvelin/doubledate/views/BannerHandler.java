/*
 * Drives the banner auto-scroll as a chain of delayed MSG_SCROLL messages on this handler. The
 * weak reference lets a discarded view be collected, which ends the chain.
 */
package com.calvelin.doubledate.views;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Turns the banner pager: message 1 shows the next banner and schedules the next turn 3 s later;
 * message 2 stops the turning. The view is held weakly.
 */
class BannerHandler extends Handler {
    static final int MSG_SCROLL = 1;
    static final int MSG_STOP = 2;
    private static final long SCROLL_DELAY_MS = 3000L;

    private final WeakReference<DoubleTimeLineView> viewRef;

    BannerHandler(WeakReference<DoubleTimeLineView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once the view is gone nothing is rescheduled, so the chain stops on its own.
        DoubleTimeLineView view = viewRef.get();
        if (view == null) {
            return;
        }
        switch (msg.what) {
            case MSG_SCROLL:
                // Clears any pending turn first, so repeated MSG_SCROLL messages still leave only
                // one turn scheduled.
                removeMessages(MSG_SCROLL);
                // Always moves forward. The endless adapter wraps the position onto the banner
                // list.
                view.bannerPager.setCurrentItem(view.bannerPager.getCurrentItem() + 1);
                sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_DELAY_MS);
                break;
            case MSG_STOP:
                removeMessages(MSG_SCROLL);
                break;
            default:
                break;
        }
    }
}
