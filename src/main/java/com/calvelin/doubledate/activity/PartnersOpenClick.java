/*
 * Opens the full partners screen from the profile after logging an analytics event for the viewed
 * user.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

import java.util.ArrayList;

class PartnersOpenClick implements View.OnClickListener {

  private final PartnersListCallback outer;
  private final ArrayList list;

  PartnersOpenClick(PartnersListCallback partnersListCallback, ArrayList data) {
    outer = partnersListCallback;
    list = data;
  }

  @Override
  public void onClick(View v) {
    new UmengEventV2("user_cp_click").withUser(outer.activity.user).send();
    Intent intent = new Intent(outer.activity, PersonalPartnersActivity.class);
    // The list received by PartnersListCallback is sent whole under personal_partners_list, with
    // the profile's userId under uid.
    intent.putParcelableArrayListExtra("personal_partners_list", list);
    intent.putExtra("uid", outer.activity.userId);
    outer.activity.startActivity(intent);
  }
}
