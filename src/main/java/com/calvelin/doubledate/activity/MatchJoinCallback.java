/*
 * Stores the fetched MatchJoin on the match-fail screen so later clicks can read its status; a
 * failure leaves the previous value, possibly null, in place.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.manager.ResultCallback;

class MatchJoinCallback implements ResultCallback<MatchJoin> {

  private final OfficialActivityMatchFailActivity failActivity;

  MatchJoinCallback(OfficialActivityMatchFailActivity failActivity) {
    this.failActivity = failActivity;
  }

  @Override
  public void onSuccess(MatchJoin data) {
    failActivity.matchJoin = data;
  }

  @Override
  public void onFailure(Object... args) {

  }
}
