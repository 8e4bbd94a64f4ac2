/*
 * Back-button handler that finishes LikeUsersActivity on any click.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class LikeUsersBackListener implements View.OnClickListener {
    final LikeUsersActivity activity;

    LikeUsersBackListener(LikeUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
