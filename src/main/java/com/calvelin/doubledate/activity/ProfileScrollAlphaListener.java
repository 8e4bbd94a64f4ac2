/*
 * Fades a view in as the profile scrolls, tying its opacity to the scroll position.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

class ProfileScrollAlphaListener implements ViewTreeObserver.OnScrollChangedListener {

  private final PersonalProfileActivity activity;
  private final int range;
  private final View view;

  ProfileScrollAlphaListener(PersonalProfileActivity activity, int range, View view) {
    this.activity = activity;
    this.range = range;
    this.view = view;
  }

  @Override
  public void onScrollChanged() {
    // Alpha is scrollY divided by range, taken as an absolute value and capped at 1: with range
    // 300, scrollY 150 gives 0.5 and 600 gives 1.
    float alpha = Math.abs(((float) ((ScrollView) activity.scrollView.getScrollView()).getScrollY() / (float) range));
    alpha = alpha > 1 ? 1 : alpha;
    view.setAlpha(alpha);
  }
}
