/*
 * Closes the host activity from the matching fragment and replaces the default exit animation with
 * fade-in and bottom-out; the override follows finish so it applies to this exit.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.R;

class MatchingCloseClick implements View.OnClickListener {

  private final OfficialActivityMatchFragmentMatching fragment;

  MatchingCloseClick(OfficialActivityMatchFragmentMatching fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().finish();
    fragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.bottom_out);
  }
}
