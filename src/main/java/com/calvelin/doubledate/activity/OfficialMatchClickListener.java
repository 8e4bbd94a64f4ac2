/*
 * Opens the match screen for the current official activity's sceneId when the user is logged in.
 * Any other user is sent to login/register.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.LoginChecker;

class OfficialMatchClickListener implements View.OnClickListener {
    final OfficialActivityActivity activity;

    OfficialMatchClickListener(OfficialActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(activity);
        } else {
            OfficialActivityMatchActivity.start(activity, activity.activity.sceneId);
        }
    }
}
