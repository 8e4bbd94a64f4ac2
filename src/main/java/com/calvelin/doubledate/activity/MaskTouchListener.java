/*
 * Shared by all guide masks of RecommendActivityActivity: a touch hides mainMask if that was
 * touched, otherwise the top and bottom pair, and clears scrollFlag so MainScrollListener stops
 * refreshing masks.
 */
package com.calvelin.doubledate.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch on a guide mask hides it (the top and bottom masks as a pair) and ends the guide; the
 * touch is not consumed, so the view underneath still gets it.
 */
class MaskTouchListener implements View.OnTouchListener {

    final RecommendActivityActivity activity;

    MaskTouchListener(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts; moves and lifts pass through unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == activity.mainMask) {
                activity.mainMask.setVisibility(View.GONE);
            } else {
                activity.topMask.setVisibility(View.GONE);
                activity.bottomMask.setVisibility(View.GONE);
            }
            activity.scrollFlag = false;
        }
        return false;
    }
}
