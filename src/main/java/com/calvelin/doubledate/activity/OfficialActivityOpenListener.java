/*
 * Handles a tap on an official activity after a failed match: it opens the activity's match scene
 * directly or signs the user up through the result handler.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.OfficialActivity;

class OfficialActivityOpenListener implements View.OnClickListener {

  private final OfficialMatchFailCallback owner;
  private final OfficialActivity activity;

  OfficialActivityOpenListener(OfficialMatchFailCallback owner, OfficialActivity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The direct open needs a non-null activity and a join whose status equals 2; every other case
    // calls signUp with this OfficialActivity.
    if (activity != null && owner.activity.matchJoin != null && owner.activity.matchJoin.status == 2) {
      OfficialActivityMatchActivity.start(owner.activity, activity.sceneId);
    } else {
      owner.activity.resultHandler.signUp(activity, true);
    }
  }
}
