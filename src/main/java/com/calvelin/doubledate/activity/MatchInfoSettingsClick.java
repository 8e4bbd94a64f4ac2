/*
 * Opens the basic-info settings screen from the match info fragment; the intent uses the host
 * activity as context, but the fragment itself starts it.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class MatchInfoSettingsClick implements View.OnClickListener {

  private final OfficialActivityMatchFragmentInfo fragment;

  MatchInfoSettingsClick(OfficialActivityMatchFragmentInfo fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), SettingsChangeBasicInfoActivity.class);
    fragment.startActivity(intent);
  }
}
