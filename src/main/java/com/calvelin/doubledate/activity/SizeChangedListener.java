/*
 * Acts only when the activity page's root layout grows taller. If the comment bar is open at that
 * moment, with the emoji panel hidden and the box empty, it swaps the bar for the scroll-to-top
 * layout.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.customview.ResizeLinearLayout;

/**
 * The root layout shrinks when the soft keyboard opens and grows back when it closes; when it
 * closes with the comment box empty and no emoji panel, the comment bar is hidden again.
 */
class SizeChangedListener implements ResizeLinearLayout.OnSizeChangedListener {

    final ActivityInfoActivity activity;

    SizeChangedListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a taller layout (keyboard closed) is handled; oldh 0 is the first layout pass.
        if (oldh == 0 || h <= oldh) {
            return;
        }
        // All three must hold: typed text or an open emoji panel keeps the bar up. Clearing
        // replyTo and replyPrefix means a reopened bar starts without the previous reply target.
        if (activity.commentLayout.getVisibility() == View.VISIBLE
                && activity.faceContainer.getVisibility() != View.VISIBLE
                && activity.commentEdit.getText().length() == 0) {
            activity.commentLayout.setVisibility(View.GONE);
            activity.scrollTopLayout.setVisibility(View.VISIBLE);
            activity.replyTo = null;
            activity.replyPrefix = null;
        }
    }
}
