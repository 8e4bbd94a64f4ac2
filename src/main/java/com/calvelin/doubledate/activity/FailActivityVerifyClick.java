/*
 * Starts InfoVerifyActivity from the match-fail screen when the attached view is clicked, passing
 * no extras; the fail screen is not finished here, so it stays underneath.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class FailActivityVerifyClick implements View.OnClickListener {

  private final OfficialActivityMatchFailActivity failActivity;

  FailActivityVerifyClick(OfficialActivityMatchFailActivity failActivity) {
    this.failActivity = failActivity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(failActivity, InfoVerifyActivity.class);
    failActivity.startActivity(intent);
  }
}
