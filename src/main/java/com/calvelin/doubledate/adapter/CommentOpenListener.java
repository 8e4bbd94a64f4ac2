/*
 * Chooses a screen when the comment control of a timeline row is tapped. Photo rows open
 * DoublePhotoActivity, and every other row opens DoubleSpaceActivity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.DoublePhotoActivity;
import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.TimeLineBean;

/**
 * Opens the comments of a timeline row: a photo's with the comment box, scrolled to the comments;
 * for the other rows those of the double, in its space.
 */
class CommentOpenListener implements View.OnClickListener {
    final DoubleTimeLineAdapter adapter;
    final TimeLineBean timeLine;
    final Relation relation;
    final int position;

    CommentOpenListener(DoubleTimeLineAdapter adapter, TimeLineBean timeLine, Relation relation, int position) {
        this.adapter = adapter;
        this.timeLine = timeLine;
        this.relation = relation;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only an itemType equal to "photo" opens the photo with both flags true; any other value,
        // null included, opens the space of relation.id.
        if ("photo".equals(timeLine.itemType)) {
            DoublePhotoActivity.start(adapter.context, timeLine.itemId, true, true);
        } else {
            DoubleSpaceActivity.start(adapter.context, relation.id);
        }
    }
}
