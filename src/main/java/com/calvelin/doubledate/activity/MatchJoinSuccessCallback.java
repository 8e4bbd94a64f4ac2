/*
 * Stores the fetched MatchJoin on the match-success screen, where MatchChoiceClick checks its
 * status; on failure matchJoin keeps its old value, and a null join sends that click to the
 * dialog.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.manager.ResultCallback;

class MatchJoinSuccessCallback implements ResultCallback<MatchJoin> {

  private final OfficialActivityMatchSuccessActivity activity;

  MatchJoinSuccessCallback(OfficialActivityMatchSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(MatchJoin data) {
    activity.matchJoin = data;
  }

  @Override
  public void onFailure(Object... args) {

  }
}
