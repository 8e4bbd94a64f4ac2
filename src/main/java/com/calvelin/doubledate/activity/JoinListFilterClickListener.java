/*
 * Clears the current single-join pick by setting selectedPosition to -1, which the agree logic
 * treats as no pick, and then redraws the title bar.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class JoinListFilterClickListener implements View.OnClickListener {
    final JoinListActivity activity;

    JoinListFilterClickListener(JoinListActivity paramJoinListActivity) {
        activity = paramJoinListActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.selectedPosition = -1;
        activity.refreshTitleBar();
    }
}
