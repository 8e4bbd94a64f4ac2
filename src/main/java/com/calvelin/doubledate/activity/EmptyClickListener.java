/*
 * Tap callback that opens AddDoubleImpressionActivity for the double currently shown in
 * DoubleSpaceActivity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.views.ViewTapCallback;

/**
 * A tap on the empty impression area opens the page to add the first impression.
 */
class EmptyClickListener implements ViewTapCallback {

    final DoubleSpaceActivity activity;

    EmptyClickListener(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTap(View view) {
        // Ignored until the relation has loaded, because its id is the only value passed to the
        // next screen.
        if (activity.relation == null) {
            return;
        }
        AddDoubleImpressionActivity.start(activity, activity.relation.id);
    }
}
