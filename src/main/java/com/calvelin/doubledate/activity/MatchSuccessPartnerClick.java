/*
 * Opens the profile of the join2 user when head2View is tapped, passing 5 as the launch argument,
 * like the other avatar handler.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class MatchSuccessPartnerClick implements View.OnClickListener {

  private final MatchGroupCallback outer;
  private final String userId;

  MatchSuccessPartnerClick(MatchGroupCallback matchGroupCallback, String user2) {
    outer = matchGroupCallback;
    userId = user2;
  }

  @Override
  public void onClick(View v) {
    PersonalProfileActivity.launchByUid(outer.activity, userId, 5);
  }
}
