/*
 * Logs an evaluation-click event, then opens the comment screen for the viewed profile's userId
 * with 0 as the last argument.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class UserEvaluationClick implements View.OnClickListener {

  private final PersonalProfileActivity activity;

  UserEvaluationClick(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new UmengEventV2("user_evaluation_click").send();
    PartnerCommentActivity.start(activity, activity.userId, 0);
  }
}
