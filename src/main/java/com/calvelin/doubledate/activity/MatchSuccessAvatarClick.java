/*
 * Opens the profile of the join1 user when head1View is tapped, passing 5 as the launch argument,
 * the same value the partner avatar uses.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class MatchSuccessAvatarClick implements View.OnClickListener {

  private final MatchGroupCallback outer;
  private final String userId;

  MatchSuccessAvatarClick(MatchGroupCallback matchGroupCallback, String user1) {
    outer = matchGroupCallback;
    userId = user1;
  }

  @Override
  public void onClick(View v) {
    PersonalProfileActivity.launchByUid(outer.activity, userId, 5);
  }
}
