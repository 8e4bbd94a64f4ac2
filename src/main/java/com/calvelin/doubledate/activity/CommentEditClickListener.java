/*
 * Hides ActivityInfoActivity's emoji panel (faceContainer) when the comment box is tapped, so the
 * panel and the soft keyboard are not shown together.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * A tap in the comment box brings the keyboard back, so the emoji panel is closed.
 */
class CommentEditClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    CommentEditClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.faceContainer.setVisibility(View.GONE);
    }
}
