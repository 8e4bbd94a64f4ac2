/*
 * Triggers the share action of the ShareUtils singleton when the attached view on the
 * match-success screen is clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ShareUtils;

class MatchSuccessDismissClick implements View.OnClickListener {

  private final OfficialActivityMatchSuccessActivity activity;

  MatchSuccessDismissClick(OfficialActivityMatchSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ShareUtils.getInstance().share();
  }
}
