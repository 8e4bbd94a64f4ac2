/*
 * Handles the want-to-go button on an activity: a logged-out user is sent to login, and a
 * logged-in user's tap is passed to updateActivity on the host screen.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.LoginChecker;

class ChannelGoClickListener implements View.OnClickListener {
    final FindChannelActivity activity;
    final HomeActivity homeActivity;

    ChannelGoClickListener(FindChannelActivity activity, HomeActivity homeActivity) {
        this.activity = activity;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        // The analytics event is sent only on the logged-out path, tagged with the first user of
        // the activity's relation.
        if (!LoginChecker.isLoggedIn()) {
            new UmengEventV2("channer_activity want go_click")
                    .withUser(homeActivity.relation().user1())
                    .send();
            LoginRegisterActivity.start(activity);
        } else {
            activity.updateActivity(homeActivity);
        }
    }
}
