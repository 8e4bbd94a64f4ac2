/*
 * Handles the join tap on the official-activity screen. Double clicks are dropped, a logged-out
 * user is sent to login/register, and a logged-in user goes through
 * resultHelper.requestRewardAndSignUp for the loaded activity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.LoginChecker;

class OfficialJoinClickListener implements View.OnClickListener {
    final OfficialActivityActivity activity;

    OfficialJoinClickListener(OfficialActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isDoubleClick()) {
            if (!LoginChecker.isLoggedIn()) {
                LoginRegisterActivity.start(activity);
            } else {
                activity.resultHelper.requestRewardAndSignUp(activity.activity, false);
            }
        }
    }
}
