/*
 * Logs a see-click event for the viewed user, then opens the likes list for that profile, keyed by
 * the item type string and the activity's userId.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class LikeUsersClick implements View.OnClickListener {

  private final PersonalProfileActivity activity;

  LikeUsersClick(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new UmengEventV2("user_see_click").withUser(activity.user).send();
    LikeUsersActivity.startWithItem(activity, "user", activity.userId);
  }
}
