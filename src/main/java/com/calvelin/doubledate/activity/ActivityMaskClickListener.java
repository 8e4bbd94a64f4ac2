/*
 * Click listener that closes the partner drawer of RecommendActivityActivity when the view it is
 * attached to is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * A tap on the dimmed content closes the partner drawer.
 */
class ActivityMaskClickListener implements View.OnClickListener {

    final RecommendActivityActivity activity;

    ActivityMaskClickListener(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerView.close();
    }
}
