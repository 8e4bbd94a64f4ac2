/*
 * Handles a want-to-go tap on an activity card. A logged-out user gets an analytics event for the
 * activity's first user and is sent to the login screen. A logged-in user makes the adapter
 * refresh that activity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.LoginChecker;

class WantGoClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final HomeActivity activity;

    WantGoClickListener(ChannelDataAdapter adapter, HomeActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!LoginChecker.isLoggedIn()) {
            // Unlike the comment listener, this event is sent only for logged-out taps.
            new UmengEventV2("channer_activity_want_go_click").withUser(activity.relation().user1()).send();
            LoginRegisterActivity.start(adapter.activity);
        }else{
            adapter.refresh(activity);
        }
    }
}
