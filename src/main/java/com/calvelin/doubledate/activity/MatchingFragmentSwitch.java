/*
 * A delayed task that swaps the question fragment for the matching fragment in the same container,
 * handing over the original fragment's arguments.
 */
package com.calvelin.doubledate.activity;

import android.app.Fragment;

import com.calvelin.doubledate.R;

class MatchingFragmentSwitch implements Runnable {

  private final MatchProgressCallback parent;

  MatchingFragmentSwitch(MatchProgressCallback parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    // It runs 500 ms after being posted, so the activity is checked again before any fragment
    // work.
    if (parent.fragment.getActivity() != null && !parent.fragment.getActivity().isFinishing()) {
      Fragment newFragment = Fragment.instantiate(parent.fragment.getActivity(),
          OfficialActivityMatchFragmentMatching.class.getName(), parent.fragment.getArguments());
      // commitAllowingStateLoss avoids the exception a plain commit throws if state was saved
      // during that delay.
      parent.fragment.getFragmentManager()
          .beginTransaction()
          .replace(R.id.fragment_container, newFragment)
          .commitAllowingStateLoss();
    }
  }
}
