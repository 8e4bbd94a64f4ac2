/*
 * On tap, records the mycp_friend_click analytics event and then opens AddContactActivity. Unlike
 * AddContactClickListener, it does no login check first.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class FriendAddClickListener implements View.OnClickListener {
    final MyDoublesActivity activity;

    FriendAddClickListener(MyDoublesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("mycp_friend_click").send();

        Intent intent = new Intent(activity, AddContactActivity.class);
        activity.startActivity(intent);
    }
}
