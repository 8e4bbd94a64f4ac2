/*
 * Handles the apply tap on the official-activity screen. Taps that ClickThrottle reports as double
 * clicks are ignored. Otherwise the official_apply_click event with the activity title is sent,
 * even for a logged-out user, who is then sent to login/register, while a logged-in user is signed
 * up through resultHelper.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.LoginChecker;

class OfficialApplyClickListener implements View.OnClickListener {
    final OfficialActivityActivity activity;

    OfficialApplyClickListener(OfficialActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isDoubleClick()) {
            new UmengEventV2("official_apply_click")
                    .addParam("activity_theme", activity.activity.title)
                    .send();
            if (!LoginChecker.isLoggedIn()) {
                LoginRegisterActivity.start(activity);
            } else {
                activity.resultHelper.signUp(activity.activity, false);
            }
        }
    }
}
