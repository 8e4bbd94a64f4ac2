/*
 * Clears the add-string screen's shared editText when the attached view is clicked, leaving it
 * empty.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ClearTextClick implements View.OnClickListener {

  private final AddStringActivity activity;

  ClearTextClick(AddStringActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.editText.setText("");
  }
}
