/*
 * Click handler for a whole row of the new-doubles list.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.beans.TimeLineBean;

/**
 * A tap on a timeline row opens the double's space, where its comments and impressions are.
 */
class TimeLineItemClickListener implements View.OnClickListener {
    final FindNewDoubleAdapter adapter;
    final int itemType;
    final TimeLineBean timeLine;

    TimeLineItemClickListener(FindNewDoubleAdapter adapter, int itemType, TimeLineBean timeLine) {
        this.adapter = adapter;
        this.itemType = itemType;
        this.timeLine = timeLine;
    }

    @Override
    public void onClick(View view) {
        // A row without a bean or without a double id ignores the tap, so an incomplete row never
        // starts the space screen with a null id.
        if (timeLine != null && timeLine.doubleId != null) {
            DoubleSpaceActivity.start(adapter.context, timeLine.doubleId);
        }
    }
}
