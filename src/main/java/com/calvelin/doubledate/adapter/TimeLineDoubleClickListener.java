/*
 * Click handler that opens a double's space. Each constructor keeps only the list's context and
 * the double id, which it takes from the timeline bean in the new-doubles list and from the
 * relation in the timeline and impression lists.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.beans.relation.Relation;

/**
 * Opens the space of the double a timeline or impression row is about.
 */
class TimeLineDoubleClickListener implements View.OnClickListener {
    final Context context;
    final String doubleId;

    TimeLineDoubleClickListener(FindNewDoubleAdapter adapter, TimeLineBean timeLine) {
        this.context = adapter.context;
        this.doubleId = timeLine.doubleId;
    }

    TimeLineDoubleClickListener(DoubleTimeLineAdapter adapter, Relation relation, int position, TimeLineBean timeLine) {
        this.context = adapter.context;
        this.doubleId = relation.id;
    }

    TimeLineDoubleClickListener(PersonalImpressionAdapter adapter, Relation relation) {
        this.context = adapter.context;
        this.doubleId = relation.id;
    }

    @Override
    public void onClick(View view) {
        // The id is fixed at construction, so the tap opens the double that the row showed when it
        // was bound.
        DoubleSpaceActivity.start(context, doubleId);
    }
}
