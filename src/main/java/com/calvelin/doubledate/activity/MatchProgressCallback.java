/*
 * Updates the match info fragment's question row from the count of questions still to answer, and
 * once none remain may switch to the matching page after a short delay.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.MainHandler;

class MatchProgressCallback implements ResultCallback<Integer> {

  final OfficialActivityMatchFragmentInfo fragment;
  private final int position;

  MatchProgressCallback(OfficialActivityMatchFragmentInfo fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSuccess(Integer data) {
    // The result can arrive after the screen closed, so views are touched only while the host
    // activity exists and is not finishing.
    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
      if (data > 0) {
        final int maxQuestions = 8;
        // The hint caps the count at 8: 5 shows 5, and 12 shows 8.
        int needSubmits = data <= maxQuestions ? data : maxQuestions;
        fragment.questionHint.setText(String.format("只需要完成%d道问题", needSubmits));
      } else {
        fragment.questionIcon.setImageResource(R.drawable.icon_match_done);
        fragment.questionHint.setText("已完成");
        fragment.questionView.setClickable(false);
        // Now we automatically switch fragment to matching page
        if (position <= 0) {
          // The switch runs 500 ms later on the main handler, and only when position is 0 or less.
          MainHandler.getHandler().postDelayed(new MatchingFragmentSwitch(this), 500);
        }
      }
    }
  }

  @Override
  public void onFailure(Object... args) {

  }
}
