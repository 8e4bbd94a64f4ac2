/*
 * Closes the partners list screen by finishing it when the attached view is clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class PersonalPartnersCloseClick implements View.OnClickListener {

  private final PersonalPartnersActivity activity;

  PersonalPartnersCloseClick(PersonalPartnersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
