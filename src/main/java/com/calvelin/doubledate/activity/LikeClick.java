/*
 * Handles a like tap on a profile by logging an analytics event tagged with the viewed user and
 * that user's chatLimit, then sending the viewer to login or registration.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class LikeClick implements View.OnClickListener {

  private final PersonalProfileActivity activity;

  LikeClick(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // activity.user must already be loaded here, since its chatLimit is read for the event.
    new UmengEventV2("user_like_click").withUser(activity.user)
        .addParam("user2_harass", String.valueOf(activity.user.chatLimit))
        .send();
    LoginRegisterActivity.start(activity);
  }
}
