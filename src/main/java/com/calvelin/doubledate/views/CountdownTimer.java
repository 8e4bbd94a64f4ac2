/*
 * Runs as a Runnable that reposts itself on the main handler. start posts it; each run writes the
 * remaining time into the TextView and posts itself again a second later. The chain ends when stop
 * is called or the time reaches zero. Each tick recomputes the end time from the stored start time
 * plus the configured timeout.
 */
package com.calvelin.doubledate.views;

import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.Locale;

/**
 * Shows, once a second, how long the group chat of an activity has left. A group chat lasts
 * DemoApplication.groupChatTimeout from the first time its countdown is shown on this device;
 * that start time is kept in the preferences.
 */
class CountdownTimer implements Runnable {
    final DoubleActivityDetailItemLayout owner;
    final String groupId;
    final TextView timeText;
    /**
     * Prevents double posting. start does nothing while running, and any run still queued exits
     * once stop has cleared the flag.
     */
    private boolean running = false;

    CountdownTimer(DoubleActivityDetailItemLayout owner, String groupId, TextView timeText) {
        this.owner = owner;
        this.groupId = groupId;
        this.timeText = timeText;
    }

    void start() {
        if (!running) {
            running = true;
            MainHandler.getHandler().post(this);
        }
    }

    void stop() {
        running = false;
        MainHandler.getHandler().removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        long left = endTime() - System.currentTimeMillis();
        // At or past the end, the text reads 00:00:00 and no further tick is posted. Calling start
        // again only redraws that value.
        if (left <= 0) {
            timeText.setText("00:00:00");
            running = false;
            return;
        }
        long seconds = left / 1000;
        // Hours are not capped at 24. With 3,725,400 ms left, that is 3725 s, shown as 01:02:05;
        // 100000 s shows as 27:46:40.
        timeText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        MainHandler.getHandler().postDelayed(this, 1000);
    }

    private long endTime() {
        AppPreferences preferences = AppPreferences.getInstance(DemoApplication.getInstance());
        // Uses one key per group, so each group chat keeps its own start time.
        String key = groupId + "_group_chat_start";
        long start = preferences.getLong(key, 0);
        // A value of 0 means no start is stored. The first tick for this group starts the clock
        // now and saves it, so later screens count down from the same moment.
        if (start == 0) {
            start = System.currentTimeMillis();
            preferences.putLong(key, start);
        }
        return start + DemoApplication.groupChatTimeout;
    }
}
