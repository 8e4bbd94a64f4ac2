/*
 * Connects the seek bar to the player: dragging pauses playback, releasing seeks to the dragged
 * position, and every progress change rewrites the remaining-time label.
 */
package com.calvelin.doubledate.views;

import android.widget.SeekBar;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private int progress;
    private SimpleDateFormat timeFormat;
    final DDVideoView owner;

    SeekBarListener(DDVideoView owner) {
        this.owner = owner;
        timeFormat = new SimpleDateFormat("mm:ss");
        // GMT+0 makes the formatter treat the millisecond count as a duration: 75000 left shows
        // 01:15, and the hours are dropped past 60 minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are stored, so onStopTrackingTouch seeks to the dragged position and not
        // to a programmatic update.
        if (fromUser)
            this.progress = progress;
        // Remaining time is max minus progress, for example 60000 - 15000 gives 45000, shown as
        // 00:45.
        int leftTime = owner.seekBar.getMax() - progress;
        String timeString = timeFormat.format(leftTime);
        owner.leftTimeText.setText(timeString);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.stateObservable.markPaused();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.mediaPlayer.seekTo(progress);
    }
}
