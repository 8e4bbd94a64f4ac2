/*
 * Opens the basic-info settings screen from the match-fail screen when the attached view is
 * clicked, using that activity as both the intent context and the launcher.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class FailActivityProfileClick implements View.OnClickListener {

  private final OfficialActivityMatchFailActivity failActivity;

  FailActivityProfileClick(OfficialActivityMatchFailActivity failActivity) {
    this.failActivity = failActivity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(failActivity, SettingsChangeBasicInfoActivity.class);
    failActivity.startActivity(intent);
  }
}
