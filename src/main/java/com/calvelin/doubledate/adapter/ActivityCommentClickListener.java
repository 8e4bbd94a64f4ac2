/*
 * Click handler in the double space list. It opens ActivityInfoActivity with the adapter's context
 * and the activity's aid, passing true, false and true as flags and -1 where CardClickListener
 * passes a list position.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.beans.HomeActivity;

/**
 * Opens an activity's page with the comment box, scrolled to the comments.
 */
class ActivityCommentClickListener implements View.OnClickListener {
    final DoubleSpaceAdapter adapter;
    final HomeActivity activity;

    ActivityCommentClickListener(DoubleSpaceAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityInfoActivity.start(adapter.context, activity.aid, true, false, -1, true);
    }
}
