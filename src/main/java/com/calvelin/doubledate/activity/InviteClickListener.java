/*
 * Logs an analytics event, then opens InviteContactPartnerActivity from AddContactActivity with
 * that activity's partnerInfo.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class InviteClickListener implements View.OnClickListener {
    final AddContactActivity activity;

    InviteClickListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new UmengEventV2("mycp_friend_phone_click").send();
        InviteContactPartnerActivity.start(this.activity, this.activity.partnerInfo);
    }
}
